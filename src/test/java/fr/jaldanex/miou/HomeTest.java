/*
 * Tests the plugin end to end: scripted player lines go to the stub server, and its printed output
 * is compared. Each run call is a fresh server start, so what survives between runs shows what the
 * plugin keeps in plugins/Miou/config.yml, which clearHomes deletes so every test starts with no
 * homes.
 */
package fr.jaldanex.miou;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.junit.Before;
import org.junit.Test;

public class HomeTest {
    @Before
    public void clearHomes() {
        new File("plugins/Miou/config.yml").delete();
    }

    /**
     * Feeds the lines as stdin to one server start, which reads until input ends, and returns
     * everything it printed, decoded as UTF-8.
     */
    private static String run(String... lines) throws Exception {
        var stdout = System.out;
        var out = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
        System.setOut(new PrintStream(out, true, "UTF-8"));
        Bukkit.main(null);
        System.setOut(stdout);
        return out.toString("UTF-8");
    }

    @Test
    public void homeTakesBackWhereSethomeWasAfterRestartForThatPlayerOnly() throws Exception {
        // Alex's bare sethome stores a home named home at spawn, and b after the teleport to
        // nether.
        run("Alex sethome", "Alex tp nether 1 2 3", "Alex sethome b");
        assertEquals("Alex -> world 0.0 64.0 0.0\nAlex: [Miou] Téléportation vers home\nAlex -> nether 1.0 2.0 3.0\nAlex: [Miou] Téléportation vers b\nBob: [Miou] La home b n'existe pas !\n",
                run("Alex home home", "Alex home b", "Bob home b"));
    }

    @Test
    public void homeAloneShowsChestWhereClickTeleports() throws Exception {
        run("Alex sethome b");
        assertEquals("Bob opens Liste de tes homes []\nAlex opens Liste de tes homes [BEACON b]\nclick cancelled\nclick cancelled\nAlex: [Miou] Téléportation vers b\nAlex -> world 0.0 64.0 0.0\n",
                run("Bob home", "Alex home", "Alex click 1", "Alex click 0", "Alex click 0"));
    }

    @Test
    public void sixthHomeIsRefusedUntilDelhome() throws Exception {
        // Five homes, a to d plus home, reach the limit that refuses f until a is deleted.
        run("Alex sethome a", "Alex sethome b", "Alex sethome c", "Alex sethome d", "Alex sethome");
        assertEquals("Alex: [Miou] Vous avez déjà 5 homes ! Supprimez en une avec /delhome <nom_de_la_home>\nAlex: [Miou] /delhome <nom_de_la_home>\nAlex: [Miou] La home f n'existe pas !\nAlex: [Miou] Votre home a a été supprimé\nAlex: [Miou] Votre home f a été enregistré\n",
                run("Alex sethome f", "Alex delhome", "Alex delhome f", "Alex delhome a", "Alex sethome f"));
        assertEquals("Alex opens Liste de tes homes [BEACON b, BEACON c, BEACON d, BEACON home, BEACON f]\n", run("Alex home"));
    }
}
