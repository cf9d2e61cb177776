/*
 * Tests parse_tag against a local HttpServer. Each test publishes page bodies under fresh paths,
 * fetches them through parse_tag and compares the leading slots of the returned array. start binds
 * the server before each test and stop shuts it down afterwards, so parse only works between the
 * two.
 */
package jsm.JSpiner.JSpiner_parsing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class JSpiner_parsing_Test {
	HttpServer server;
	String site;
	int pages=0;

	@Before
	public void start() throws Exception {
		server=HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.start();
		site="http://127.0.0.1:"+server.getAddress().getPort();
	}

	@After
	public void stop() {
		server.stop(0);
	}

	// _page를 _encodetype으로 올리고 parse_tag로 읽어 앞의 _count칸을 돌려준다
	String[] parse(String _page,String _tagst,String _taged,String _encodetype,int _count) throws Exception {
		byte[] body=_page.getBytes(_encodetype);
		// The counter gives each page its own path, because createContext rejects a path that is
		// already registered.
		String path="/page"+(++pages);
		server.createContext(path, ex -> {
			// The content length is the byte count in the chosen encoding, not the character
			// count.
			ex.sendResponseHeaders(200, body.length);
			ex.getResponseBody().write(body);
			ex.close();
		});
		// copyOf pads the result with nulls or cuts it to _count slots, so the expected arrays can
		// include the trailing null.
		return Arrays.copyOf(JSpiner_parsing.parse_tag(site+path, _tagst, _taged, _encodetype), _count);
	}

	@Test
	public void parse_tag_returns_items_from_index_1() throws Exception {
		assertArrayEquals(new String[]{null, "apple", "banana", "cherry", "", null},
				parse("<html><body><ul><li>apple</li><li>banana</li><li>cherry</li></ul></body></html>", "<li>", "</li>", "UTF-8", 6));
		// With 700 items, slot 700 holds the last item and slot 701 is null.
		assertArrayEquals(new String[]{"x", null},
				Arrays.copyOfRange(parse("<b>x</b>".repeat(700), "<b>", "</b>", "UTF-8", 702), 700, 702));
	}

	@Test
	public void parse_tag_reads_encoding_and_skips_non_200() throws Exception {
		assertArrayEquals(new String[]{null, "사과", "배", ""},
				parse("<ul><li>사과</li><li>배</li></ul>", "<li>", "</li>", "EUC-KR", 4));
		assertArrayEquals(new String[]{null, "", null},
				Arrays.copyOf(JSpiner_parsing.parse_tag(site+"/missing", "<li>", "</li>", "UTF-8"), 3));
		// A malformed address surfaces as a RuntimeException whose cause is a
		// MalformedURLException.
		assertTrue(assertThrows(RuntimeException.class, () -> JSpiner_parsing.parse_tag("no url", "<li>", "</li>", "UTF-8")).getCause() instanceof MalformedURLException);
	}

	@Test
	public void parse_tag_finds_tags_with_attributes_at_start_and_end() throws Exception {
		assertArrayEquals(new String[]{null, "1200", "900", ""},
				parse("<html><body><span class=\"price\">1200</span><span class=\"price\">900</span></body></html>", "<span class=\"price\">", "</span>", "UTF-8", 4));
		assertArrayEquals(new String[]{null, "one", "two", null},
				parse("<b>one</b><b>two</b>", "<b>", "</b>", "UTF-8", 4));
		assertArrayEquals(new String[]{null, "1200", "900", null},
				parse("<span class=\"p\">1200</span><span class=\"p\">900</span>", "<span class=\"p\">", "</span>", "UTF-8", 4));
	}
}
