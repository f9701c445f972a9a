// Part of the backend stand-in: reads multipart/form-data bodies (pictures, raw files, form fields).
package stubs.backend;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Multipart {

    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    static void parse(String contentType, byte[] body, Map<String, String> fields, Map<String, byte[]> files, Map<String, String> fileNames) {
        int at = contentType.indexOf("boundary=");
        if (at < 0) return;
        byte[] boundary = ("--" + contentType.substring(at + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int partStart = start + boundary.length + 2;
            int next = indexOf(body, boundary, partStart);
            if (next < 0 || partStart >= body.length) break;
            byte[] part = Arrays.copyOfRange(body, partStart, next - 2);
            int split = indexOf(part, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
            if (split >= 0) {
                String headers = new String(part, 0, split, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(part, split + 4, part.length);
                Matcher name = NAME.matcher(headers);
                Matcher fileName = FILENAME.matcher(headers);
                if (name.find()) {
                    if (fileName.find()) {
                        files.put(name.group(1), content);
                        fileNames.put(name.group(1), fileName.group(1));
                    } else fields.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            start = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }
}
