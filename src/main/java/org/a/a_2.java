/*
 * Declares a chainable HTTP client contract: most methods of a_2 return a_2 so calls can be
 * chained. The generic base a<T> returns T, so e and d keep their own type through chained calls.
 * Fetch calls return a jsoup Document or an e and may throw IOException.
 */
package org.a;

import java.io.IOException;
import java.io.InputStream;
import java.net.Proxy;
import java.net.URL;
import java.util.Collection;
import java.util.Map;

import org.jsoup.nodes.Document;
import org.jsoup.parser.Parser;

public interface a_2 {
    a_2 a(String value);

    a_2 a(Map<String, String> values);

    a_2 a(c method);

    a_2 a(boolean enabled);

    Document a() throws IOException;

    e b() throws IOException;

    a_2 b(String value);

    a_2 c(String value);

    interface b {
        String a();

        String b();

        InputStream c();

        boolean d();
    }

    interface e extends a<e> {
        Document e();
    }

    interface d extends a<d> {
        d a(Parser parser);

        d a(boolean enabled);

        Proxy e();

        int f();

        int g();

        boolean h();

        boolean i();

        boolean j();

        boolean k();

        Collection<b> l();

        String m();

        Parser n();

        String o();
    }

    interface a<T extends a> {
        URL a();

        T a(String key, String value);

        T a(URL url);

        T a(c method);

        T b(String key, String value);

        c b();

        Map<String, String> c();

        Map<String, String> d();
    }

    /**
     * Lists eight HTTP methods, each with a flag read through a(); the flag is true exactly for
     * POST, PUT and PATCH.
     */
    enum c {
        GET(false),
        POST(true),
        PUT(true),
        DELETE(false),
        PATCH(true),
        HEAD(false),
        OPTIONS(false),
        TRACE(false);

        private final boolean i;

        c(boolean value) {
            i = value;
        }

        public final boolean a() {
            return i;
        }
    }
}
