package org.a;

import static org.junit.Assert.assertEquals;

import backend.FeedServer;
import com.sun.net.httpserver.HttpServer;
import org.jsoup.nodes.Document;
import org.jsoup.parser.Parser;
import org.junit.Test;

public class c_2Test {

    @Test
    public void parsesWithTheGivenParserAgainstTheBase() {
        Document page = c_2.a("<p>Kênh <a href=/vtv1>VTV1</a></p>", "http://h/", Parser.htmlParser());
        assertEquals("Kênh VTV1", page.select("p").text());
        assertEquals("http://h/vtv1", page.select("a").first().absUrl("href"));
    }

    @Test
    public void fetchesFromTheUrl() throws Exception {
        HttpServer backend = FeedServer.start(0);
        try {
            Document page = c_2.a("http://127.0.0.1:" + backend.getAddress().getPort() + "/page/vtvgo").get();
            assertEquals("VTV Go", page.select("h1").text());
        } finally {
            backend.stop(0);
        }
    }
}
