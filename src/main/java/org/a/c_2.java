package org.a;

import org.jsoup.Connection;
import org.jsoup.helper.HttpConnection;
import org.jsoup.nodes.Document;
import org.jsoup.parser.Parser;

/**
 * Static entry points that only forward: one to the given parser's parseInput, the other to
 * HttpConnection.connect.
 */
public class c_2 {

    public static Document a(String input, String base, Parser parser) {
        return parser.parseInput(input, base);
    }

    public static Connection a(String url) {
        return HttpConnection.connect(url);
    }
}
