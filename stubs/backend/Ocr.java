// Backend stand-in: text in a photo. Hands the uploaded image to Debian's tesseract
// (`tesseract img stdout -l chi_sim+eng`) and draws a translation under the picture for the
// rendered-image answer of lang/imgv3.
package backend;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

final class Ocr {

    private Ocr() {
    }

    /** The text tesseract finds, spaces between Chinese characters removed, blank lines dropped. */
    static String recognize(byte[] image) throws IOException {
        Path file = Files.createTempFile("backend-ocr", extension(image));
        try {
            Files.write(file, image);
            ProcessBuilder builder = new ProcessBuilder("tesseract", file.toString(), "stdout", "-l", "chi_sim+eng")
                    .redirectError(ProcessBuilder.Redirect.DISCARD);
            // one thread: tesseract's OpenMP threads spin for many seconds on a busy machine
            builder.environment().put("OMP_THREAD_LIMIT", "1");
            Process process = builder.start();
            String text = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (!process.waitFor(60, TimeUnit.SECONDS)) process.destroyForcibly();
            List<String> lines = new ArrayList<>();
            for (String line : text.split("\n")) {
                line = line.replaceAll("(?<=[\\p{IsHan}，。？！：；、])\\s+(?=[\\p{IsHan}，。？！：；、])", "").trim();
                if (!line.isEmpty()) lines.add(line);
            }
            return String.join("\n", lines);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        } finally {
            Files.deleteIfExists(file);
        }
    }

    private static String extension(byte[] image) {
        if (image.length > 3 && (image[0] & 0xff) == 0x89 && image[1] == 'P') return ".png";
        if (image.length > 2 && (image[0] & 0xff) == 0xff && (image[1] & 0xff) == 0xd8) return ".jpg";
        if (image.length > 2 && image[0] == 'B' && image[1] == 'M') return ".bmp";
        if (image.length > 12 && image[8] == 'W' && image[9] == 'E') return ".webp";
        return ".img";
    }

    /** The picture with the translation written below it, as Base64 PNG. */
    static String render(byte[] image, String text) throws IOException {
        BufferedImage source = ImageIO.read(new ByteArrayInputStream(image));
        int width = Math.max(source == null ? 0 : source.getWidth(), 480);
        int top = source == null ? 0 : source.getHeight();
        Font font = fontFor(text, Math.max(18, width / 30));
        BufferedImage probe = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB);
        Graphics2D pg = probe.createGraphics();
        FontMetrics metrics = pg.getFontMetrics(font);
        List<String> lines = wrap(text, metrics, width - 32);
        pg.dispose();
        int lineHeight = metrics.getHeight();
        BufferedImage out = new BufferedImage(width, top + 32 + lineHeight * Math.max(1, lines.size()),
                BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, out.getWidth(), out.getHeight());
        if (source != null) g.drawImage(source, 0, 0, null);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(Color.BLACK);
        g.setFont(font);
        int y = top + 16 + metrics.getAscent();
        for (String line : lines) {
            g.drawString(line, 16, y);
            y += lineHeight;
        }
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(out, "png", png);
        return Base64.getEncoder().encodeToString(png.toByteArray());
    }

    /** A font that can show every character of the text where one is installed. */
    static Font fontFor(String text, int size) {
        for (String family : GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames()) {
            Font font = new Font(family, Font.PLAIN, size);
            if (font.canDisplayUpTo(text) == -1) return font;
        }
        return new Font(Font.SANS_SERIF, Font.PLAIN, size);
    }

    private static List<String> wrap(String text, FontMetrics metrics, int width) {
        List<String> lines = new ArrayList<>();
        for (String paragraph : text.split("\n")) {
            StringBuilder line = new StringBuilder();
            for (String piece : paragraph.split("(?<=\\s)|(?=\\p{IsHan})")) {
                if (line.length() > 0 && metrics.stringWidth(line + piece) > width) {
                    lines.add(line.toString().trim());
                    line.setLength(0);
                }
                line.append(piece);
            }
            lines.add(line.toString().trim());
        }
        return lines;
    }
}
