/*
 * Reads the top-level prefix key on every call and returns it colour-translated.
 */
package venus.core.utils;

import venus.core.config.Config;

public class PrefixUtil {

    public static String main() {
        return ColorUtil.translate(Config.get().getString("prefix"));
    }

}
