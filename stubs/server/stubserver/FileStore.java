// Stand-in for the city-services app's backend, written from the app's callers; state in memory.
// The files behind /files/**: uploads kept in a temp dir (/files/up/<name>), and seed art made on the fly
// (/files/seed/<name>.png = a small plain-colour PNG per name, /files/seed/<name>.apk = placeholder bytes).
package stubserver;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Stream;

final class FileStore {
    private static final int ICON_SIZE = 48;
    private static final Map<String, String> CONTENT_TYPES = Map.of(
            "png", "image/png",
            "jpg", "image/jpeg",
            "jpeg", "image/jpeg",
            "gif", "image/gif",
            "webp", "image/webp",
            "apk", "application/vnd.android.package-archive");

    private final Path uploadDir;
    private final Map<String, byte[]> seedImages = new ConcurrentHashMap<>();

    FileStore() throws IOException {
        uploadDir = Files.createTempDirectory("citycloud-stub-files");
    }

    /** stores the upload and returns its absolute URL */
    String save(Call.Upload upload, String baseUrl) throws IOException {
        String name = UUID.randomUUID().toString().replace("-", "") + "." + extension(upload.fileName());
        Files.write(uploadDir.resolve(name), upload.bytes());
        return baseUrl + "/files/up/" + name;
    }

    /** the bytes behind /files/{rest}, or null when there is no such file */
    byte[] read(String rest) throws IOException {
        if (rest.startsWith("seed/") && rest.endsWith(".png")) {
            return seedImages.computeIfAbsent(rest, FileStore::plainPng);
        }
        if (rest.startsWith("seed/") && rest.endsWith(".apk")) {
            return ("placeholder apk for " + rest).getBytes(StandardCharsets.UTF_8);
        }
        if (rest.startsWith("up/") && rest.substring(3).matches("[A-Za-z0-9]+\\.[a-z0-9]+")) {
            Path file = uploadDir.resolve(rest.substring(3));
            return Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
        }
        return null;
    }

    static String contentType(String name) {
        return CONTENT_TYPES.getOrDefault(extension(name), "application/octet-stream");
    }

    void deleteAll() throws IOException {
        try (Stream<Path> files = Files.list(uploadDir)) {
            for (Path file : files.toList()) {
                Files.delete(file);
            }
        }
        Files.delete(uploadDir);
    }

    private static String extension(String fileName) {
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        String ext = dot < 0 ? "" : fileName.substring(dot + 1).toLowerCase(Locale.ROOT);
        return ext.matches("[a-z0-9]{1,5}") ? ext : "bin";
    }

    private static byte[] plainPng(String name) {
        int[] pixels = new int[ICON_SIZE * ICON_SIZE];
        Arrays.fill(pixels, Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.55f, 0.85f));
        BufferedImage image = new BufferedImage(ICON_SIZE, ICON_SIZE, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, ICON_SIZE, ICON_SIZE, pixels, 0, ICON_SIZE);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
