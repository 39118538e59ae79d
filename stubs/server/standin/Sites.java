// Stand-in for the web sites the app talks to: each request is answered in the shape that the
// app's task sending it parses, computed from the request and from catalogue.tsv. An id that is
// not in the catalogue, or that the song's row says the site refuses, fails as that site would.
// Any host not named here is the app's remote settings, answered from settings.json.
package standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Sites {
    public static final int PAGE_SIZE = 3;

    /**
     * The settings' answer; a test may replace it, and null answers with an error status.
     */
    public static volatile String settings = resource("settings.json");

    static final List<String[]> SONGS = new ArrayList<>();
    static final List<String> LISTED = new ArrayList<>();

    static {
        for (String line : resource("catalogue.tsv").split("\n")) {
            String[] fields = line.split("\t");
            if (fields[0].equals("channel") && fields[2].equals("listed")) {
                LISTED.add(fields[1]);
            } else if (fields[0].equals("song")) {
                // id, title, channel, duration, the sites that refuse it
                SONGS.add(new String[]{fields[1], fields[2], fields[3], fields[4], fields[5]});
            }
        }
    }

    public static class Response {
        final int status;
        final String type, body;

        Response(int status, String type, String body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    static Response answer(String method, String host, String path, String query, String body) {
        Map<String, String> q = params(query);
        Map<String, String> form = params(body);
        host = host.toLowerCase(Locale.ROOT);
        if (path.endsWith("/listch.php")) {
            return json(channels());
        }
        if (path.endsWith("/gotoyt.php")) {
            return html(searchPage(q.get("search_query"), page(q)));
        }
        switch (host) {
            case "youtube.com":
            case "www.youtube.com":
            case "s.dersbank.com":
                if (path.equals("/results")) {
                    return html(searchPage(q.get("search_query"), page(q)));
                }
                if (path.equals("/feed/trending")) {
                    return html(q.containsKey("bp") ? initialData(SONGS) : trendingPage(q.get("gl")));
                }
                break;
            case "hd9.mobi":
                if (path.startsWith("/video/") && path.endsWith(".html")) {
                    String text = decode(path.substring(7, path.length() - 5)).replace('-', ' ');
                    StringBuilder page = new StringBuilder("<div class=\"body_contents\"><table><tr>");
                    for (String[] song : matches(text)) {
                        page.append("<td><img data-src=\"//i1.wp.com/ytimg.googleusercontent.com/vi/").append(song[0])
                                .append("/mqdefault.jpg\" title=\"").append(escape(song[1])).append("\"></td>");
                    }
                    return html(page.append("</tr></table></div>").toString());
                }
                break;
            case "invidious.kavin.rocks":
                if (path.equals("/search")) {
                    StringBuilder page = new StringBuilder();
                    for (String[] song : slice(matches(q.get("q")), page(q))) {
                        page.append("<div class=\"h-box\"><p><a href=\"/watch?v=").append(song[0]).append("\">")
                                .append(escape(song[1])).append("</a></p></div>");
                    }
                    return html(page.toString());
                }
                break;
            case "suggestqueries.google.com":
                if (path.equals("/complete/search")) {
                    String text = q.containsKey("q") ? q.get("q") : "";
                    List<String> titles = new ArrayList<>();
                    // Suggests every catalogue title that contains the typed text anywhere,
                    // ignoring case and with no limit on how many, unlike the real suggestion
                    // service, which offers its own completions.
                    for (String[] song : SONGS) {
                        if (song[1].toLowerCase(Locale.ROOT).contains(text.toLowerCase(Locale.ROOT))) {
                            titles.add(quote(song[1]));
                        }
                    }
                    return json("[" + quote(text) + ",[" + String.join(",", titles) + "]]");
                }
                break;
            case "www.y2mate.com":
                return y2mate(path, form);
            case "www.320youtube.com": {
                String[] song = song(q.get("v"), "320youtube");
                return html(song == null ? "<p>Video unavailable</p>"
                        : "<a class=\"btn btn-success\" href=\"https://dl.320youtube.com/" + song[0] + ".mp3\">Download MP3</a>");
            }
            case "api.youtube-mp3.org.in": {
                boolean video = path.startsWith("/@video/");
                String[] song = video || path.startsWith("/@audio/") ? song(path.substring(path.indexOf('/', 1) + 1), "youtube-mp3") : null;
                return song == null ? error() : json("{\"url\":\"https://api.youtube-mp3.org.in/dl/" + song[0] + (video ? ".mp4" : ".mp3") + "\"}");
            }
            case "api.savemedia.website":
                if (path.equals("/convert/")) {
                    if (method.equals("POST")) {
                        String[] song = song(form.get("videoId"), "savemedia");
                        return song == null || !form.containsKey("key") ? error() : json("{\"jobid\":\"job-" + song[0] + "\"}");
                    }
                    String job = q.get("jobid");
                    String[] song = job != null && job.startsWith("job-") ? song(job.substring(4), "savemedia") : null;
                    return song == null ? error() : json("{\"dlurl\":\"https://api.savemedia.website/dl/" + song[0] + ".mp3\"}");
                }
                break;
            case "fbtube.biz":
                if (path.equals("/en/download-online-video") && method.equals("POST")) {
                    String[] song = song(form.get("videoId"), "fbtube");
                    String rows = song == null ? "" : "<tr><td><a href=\"https://fbtube.biz/dl?v=" + song[0] + "&amp;type=360p\">MP4 360p</a></td></tr>"
                            + "<tr><td><a href=\"https://fbtube.biz/dl?v=" + song[0] + "&amp;type=128kbps\">MP3 128kbps</a></td></tr>";
                    return html("<table><tbody>" + rows + "</tbody></table>");
                }
                break;
            case "video.genyt.net": {
                String[] song = song(path.substring(1), "genyt");
                return song == null ? error() : html("<div id=\"videoinfo\"><div id=\"viddownloads\">"
                        + "<a href=\"https://video.genyt.net/dl/" + song[0] + ".mp4\">MP4 360p (12 MB)</a>"
                        + "<a href=\"https://video.genyt.net/dl/" + song[0] + ".m4a\">M4A 128a (3 MB)</a></div></div>");
            }
            case "youtube2convert.com":
                if (path.startsWith("/Converted/")) {
                    String[] song = song(path.substring(11), "youtube2convert");
                    return song == null ? error() : html("<a class=\"dropdown-item\" href=\"/dl/" + song[0] + ".mp4\">360p</a>"
                            + "<a id=\"toConvert\" href=\"/dl/" + song[0] + ".mp3\">MP3</a>");
                }
                break;
            default:
                String answer = settings;
                return answer == null ? error() : json(answer);
        }
        return error();
    }

    // analyze gives the video's k__id, convert checks it and gives the link for the format
    static Response y2mate(String path, Map<String, String> form) {
        String[] song = song(form.get("videoId"), "y2mate");
        if (path.equals("/mates/tr3/analyze/ajax")) {
            return json("{\"status\":\"ok\",\"result\":\"" + (song == null ? "<p>Video not found</p>"
                    : "<script>var k__id = \\\"" + kId(song) + "\\\"; var video_id = \\\"" + song[0] + "\\\";</script>") + "\"}");
        }
        if (path.equals("/mates/tr3/convert")) {
            boolean ok = song != null && kId(song).equals(form.get("kId")) && song(song[0], "y2mate-convert") != null;
            return json("{\"status\":\"ok\",\"result\":\"" + (ok ? "<a href=\\\"https://dl.y2mate.com/" + song[0] + "." + form.get("format")
                    + "\\\" rel=\\\"nofollow\\\">Download</a>" : "<p>Conversion failed</p>") + "\"}");
        }
        return error();
    }

    static String kId(String[] song) {
        return "k" + Integer.toHexString(song[0].hashCode());
    }

    static String channels() {
        StringBuilder json = new StringBuilder("{\"app\":[{");
        for (int i = 0; i < LISTED.size(); i++) {
            json.append(i > 0 ? "," : "").append("\"ch").append(i + 1).append("\":").append(quote(LISTED.get(i)));
        }
        return json.append("}]}").toString();
    }

    static String trendingPage(String country) {
        return "<html><head><title>Trending</title></head><body><script>var ytInitialData = {\"tabs\":[{\"url\":\"/feed/trending?bp=music-"
                + (country == null ? "" : country) + "\",\"title\":\"Music\"}]};</script></body></html>";
    }

    // the page of results: a ytInitialData script of videoRenderer blocks and the yt-lockup markup
    static String searchPage(String query, int page) {
        List<String[]> songs = slice(matches(query), page);
        StringBuilder lockups = new StringBuilder();
        for (String[] song : songs) {
            lockups.append("<div class=\"yt-lockup\"><div class=\"yt-lockup-content\"><h3 class=\"yt-lockup-title\"><a href=\"/watch?v=")
                    .append(song[0]).append("\" title=\"").append(escape(song[1])).append("\">").append(escape(song[1]))
                    .append("</a></h3><span class=\"video-time\">").append(song[3]).append("</span></div></div>");
        }
        return initialData(songs).replace("</body>", lockups + "</body>");
    }

    static String initialData(List<String[]> songs) {
        StringBuilder blocks = new StringBuilder();
        for (String[] song : songs) {
            // The videoRenderer blocks sit in a flat contents array, while YouTube nests them
            // several renderers deep in its ytInitialData.
            blocks.append(blocks.length() > 0 ? "," : "").append("{\"videoRenderer\":{\"videoId\":\"").append(song[0])
                    .append("\",\"title\":{\"runs\":[{\"text\":").append(quote(song[1]))
                    .append("}]},\"lengthText\":{\"accessibility\":{\"accessibilityData\":{\"label\":\"").append(song[3])
                    .append("\"}},\"simpleText\":\"").append(song[3])
                    .append("\"},\"longBylineText\":{\"runs\":[{\"text\":").append(quote(song[2]))
                    .append(",\"navigationEndpoint\":{}}]},\"viewCountText\":{\"simpleText\":\"1000 views\"}}}");
        }
        return "<html><head><title>Results</title></head><body><script>var ytInitialData = {\"contents\":[" + blocks + "]};</script></body></html>";
    }

    // the songs whose title and channel hold every word of the query
    static List<String[]> matches(String query) {
        List<String[]> found = new ArrayList<>();
        if (query == null) {
            return found;
        }
        String[] words = query.toLowerCase(Locale.ROOT).trim().split("\\s+");
        for (String[] song : SONGS) {
            String text = (song[1] + " " + song[2]).toLowerCase(Locale.ROOT);
            boolean all = true;
            for (String word : words) {
                all &= text.contains(word);
            }
            if (all) {
                found.add(song);
            }
        }
        return found;
    }

    static List<String[]> slice(List<String[]> songs, int page) {
        int from = Math.min(songs.size(), (page - 1) * PAGE_SIZE);
        return songs.subList(from, Math.min(songs.size(), from + PAGE_SIZE));
    }

    static int page(Map<String, String> q) {
        try {
            return Math.max(1, Integer.parseInt(q.get("page")));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    // the song with this id, unless the site refuses it
    static String[] song(String id, String site) {
        for (String[] song : SONGS) {
            if (song[0].equals(id)) {
                return Arrays.asList(song[4].split(",")).contains(site) ? null : song;
            }
        }
        return null;
    }

    static Map<String, String> params(String text) {
        Map<String, String> params = new HashMap<>();
        if (text != null && !text.isEmpty()) {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(pair.substring(0, eq), decode(pair.substring(eq + 1)));
                }
            }
        }
        return params;
    }

    static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return text;
        }
    }

    static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static Response html(String body) {
        return new Response(200, "text/html", body);
    }

    static Response json(String body) {
        return new Response(200, "application/json", body);
    }

    static Response error() {
        return new Response(404, "text/plain", "Not found");
    }

    static String resource(String name) {
        try (InputStream in = Sites.class.getResourceAsStream(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString(StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
