// Stand-in for YACL's YACLScreen: the config screen. It draws nothing; saving applies each edited
// option through its binding, then runs the config's save, and closing goes back to the parent.
package dev.isxander.yacl3.gui;

import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.YetAnotherConfigLib;

import net.minecraft.class_310;
import net.minecraft.class_437;

public class YACLScreen extends class_437 {
    public final YetAnotherConfigLib config;
    private final class_437 parent;

    public YACLScreen(YetAnotherConfigLib config, class_437 parent) {
        super(config.title());
        this.config = config;
        this.parent = parent;
    }

    /**
     * Always saves here; YACL saves only pending changes, else closes.
     */
    public void finishOrSave() {
        config.categories().stream().flatMap(category -> category.allOptions()).forEach(Option::applyValue);
        config.saveFunction().run();
    }

    public void onClose() {
        class_310.method_1551().method_1507(parent);
    }
}
