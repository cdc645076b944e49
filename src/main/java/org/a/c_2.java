package org.a;

import org.a.a.b;
import org.jsoup.nodes.f;

/**
 * Static entry points that only forward: one to the given parser's a, the other to b.d.
 */
public class c_2 {

    public static f a(String input, String base, org.a.b.f parser) {
        return parser.a(input, base);
    }

    public static a_2 a(String url) {
        return b.d(url);
    }
}
