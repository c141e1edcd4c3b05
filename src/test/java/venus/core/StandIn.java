package venus.core;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import standin.StandInServer;

/**
 * One stand-in server for all tests, with the plug-in loaded from the test classpath and enabled.
 */
final class StandIn {

    static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();
    static final StandInServer SERVER = new StandInServer(new PrintStream(OUT, true, StandardCharsets.UTF_8));
    static final File CONFIG = new File("plugins/VenusEssentials/config.yml");
    static final String START;

    static {
        CONFIG.delete();
        try {
            SERVER.load(StandIn.class.getClassLoader());
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
        START = run();
    }

    /**
     * Plays console lines and returns what they printed.
     */
    static String run(String... lines) {
        for (String line : lines) {
            SERVER.handle(line);
        }
        String printed = OUT.toString(StandardCharsets.UTF_8);
        OUT.reset();
        return printed;
    }
}
