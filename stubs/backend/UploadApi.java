/*
 * Part of the replacement REST server (see BackendServer): the upload service the app's QiniuUploader
 * posts images to (AppConfig.BASE_URL + "upload", multipart fields userid, token, owner, type, file).
 * It keeps each file in memory under a new key and answers {"key","url"}; the url serves the file
 * back (GET files/<key>). Type "1" is the user's avatar: it becomes the user's headurl.
 */
package backend;

import static backend.BackendServer.fail;
import static backend.BackendServer.ok;
import static backend.BackendServer.tokenInvalid;

import java.util.LinkedHashMap;
import java.util.Map;

class UploadApi {
    static void register(BackendServer server) {
        server.on("upload", UploadApi::upload);
    }

    static Object upload(BackendServer.Request r) {
        if (r.user() == null) {
            return tokenInvalid();
        }
        byte[] file = r.files.get("file");
        if (file == null || file.length == 0) {
            return fail("1008", "没有文件");
        }
        String key = r.get("userid") + "_" + (r.store.nextId++) + ("1".equals(r.get("type")) ? "_head" : "") + ".jpg";
        r.store.uploads.put(key, file);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("key", key);
        data.put("url", r.baseUrl + "files/" + key);
        if ("1".equals(r.get("type"))) {
            // an avatar: it becomes the user's head picture
            r.user().put("headurl", data.get("url"));
        }
        return ok(data);
    }

    /** Splits a multipart/form-data body: text parts go to params, file parts (with a filename) to files. */
    static void parseMultipart(byte[] body, String contentType, Map<String, String> params,
            Map<String, byte[]> files) {
        int at = contentType.indexOf("boundary=");
        if (at < 0) {
            return;
        }
        String boundary = contentType.substring(at + 9).replace("\"", "").split(";")[0].trim();
        byte[] delimiter = ("--" + boundary).getBytes(BackendServer.UTF8);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int partStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, partStart);
            if (next < 0 || partStart >= body.length) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(BackendServer.UTF8), partStart);
            if (headerEnd > 0 && headerEnd < next) {
                String headers = new String(body, partStart, headerEnd - partStart, BackendServer.UTF8);
                int dataEnd = next - 2;
                byte[] data = java.util.Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, dataEnd));
                String name = attribute(headers, "name");
                if (name != null && attribute(headers, "filename") != null) {
                    files.put(name, data);
                } else if (name != null) {
                    params.put(name, new String(data, BackendServer.UTF8));
                }
            }
            start = next;
        }
    }

    private static String attribute(String headers, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] haystack, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= haystack.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (haystack[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
