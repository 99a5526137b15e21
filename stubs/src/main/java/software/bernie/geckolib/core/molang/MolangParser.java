// Stand-in for GeckoLib 4.0's MolangParser: the Molang variables animations read, by name.
package software.bernie.geckolib.core.molang;

import com.eliotlash.mclib.math.Variable;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public class MolangParser {
    public static final MolangParser INSTANCE = new MolangParser();

    private final Map<String, Variable> variables = new HashMap<>();

    public void register(Variable variable) {
        variables.put(variable.getName(), variable);
    }

    public @Nullable Variable getVariable(String name) {
        return variables.get(name);
    }
}
