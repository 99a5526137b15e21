// The stand-in launcher's part: the game's console. Each line typed is run as a command of the
// player (a leading slash optional), then the game ticks for one second (20 ticks).
package launch;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import net.minecraft.client.server.IntegratedServer;

final class Console {

    private Console() {
    }

    static void run(IntegratedServer game) throws IOException {
        final var input = new BufferedReader(new InputStreamReader(System.in));
        System.out.println("[game] " + game.getPlayer().getScoreboardName() + " joined the game; type commands, end of input stops");
        for (String line; (line = input.readLine()) != null; ) {
            if (line.isBlank()) continue;
            System.out.println("> " + line);
            game.runCommand(line.strip());
            for (int i = 1; i < 20; i++) game.tickGame();
        }
        game.stopServer();
        System.out.println("[game] stopped");
    }
}
