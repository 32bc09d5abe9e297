// Backend stand-in: document translation. Reads the file types the app offers (txt, pdf, doc/docx,
// ppt/pptx, xls/xlsx) with Apache PDFBox and Apache POI, translates the text with the stand-in
// translator and writes a translated file of the same kind (a .doc comes back as .docx, and a PDF
// whose translation no installed font can show also comes back as .docx).
package backend;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.function.UnaryOperator;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType0Font;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.poi.hslf.usermodel.HSLFShape;
import org.apache.poi.hslf.usermodel.HSLFSlide;
import org.apache.poi.hslf.usermodel.HSLFSlideShow;
import org.apache.poi.hslf.usermodel.HSLFTextShape;
import org.apache.poi.hwpf.HWPFDocument;
import org.apache.poi.hwpf.extractor.WordExtractor;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFShape;
import org.apache.poi.xslf.usermodel.XSLFSlide;
import org.apache.poi.xslf.usermodel.XSLFTextShape;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFTable;
import org.apache.poi.xwpf.usermodel.XWPFTableCell;
import org.apache.poi.xwpf.usermodel.XWPFTableRow;

final class Documents {

    /** A translated file: its name, its format (extension) and its bytes. */
    record Result(String fileName, String format, byte[] data) {
    }

    private Documents() {
    }

    static Result translate(byte[] data, String fileName, UnaryOperator<String> translator) throws IOException {
        String type = type(data, fileName);
        String base = baseName(fileName);
        switch (type) {
            case "txt":
                return new Result(base + "_translated.txt", "txt",
                        translator.apply(decode(data)).getBytes(StandardCharsets.UTF_8));
            case "docx":
                try (XWPFDocument doc = new XWPFDocument(new ByteArrayInputStream(data))) {
                    for (XWPFParagraph p : doc.getParagraphs()) setText(p, translator);
                    for (XWPFTable table : doc.getTables()) {
                        for (XWPFTableRow row : table.getRows()) {
                            for (XWPFTableCell cell : row.getTableCells()) {
                                for (XWPFParagraph p : cell.getParagraphs()) setText(p, translator);
                            }
                        }
                    }
                    return new Result(base + "_translated.docx", "docx", write(doc::write));
                }
            case "doc":
                try (HWPFDocument doc = new HWPFDocument(new ByteArrayInputStream(data));
                     WordExtractor extractor = new WordExtractor(doc)) {
                    List<String> paragraphs = new ArrayList<>();
                    for (String p : extractor.getParagraphText()) paragraphs.add(translator.apply(p.replaceAll("[\\r\\n]+$", "")));
                    return docx(base, paragraphs);
                }
            case "pdf":
                try (PDDocument pdf = Loader.loadPDF(data)) {
                    PDFTextStripper stripper = new PDFTextStripper();
                    List<String> pages = new ArrayList<>();
                    for (int page = 1; page <= pdf.getNumberOfPages(); page++) {
                        stripper.setStartPage(page);
                        stripper.setEndPage(page);
                        pages.add(translator.apply(stripper.getText(pdf).replace("\r", "")));
                    }
                    byte[] out = pdf(pages);
                    return out != null ? new Result(base + "_translated.pdf", "pdf", out) : docx(base, pages);
                }
            case "ppt":
                try (HSLFSlideShow show = new HSLFSlideShow(new ByteArrayInputStream(data))) {
                    for (HSLFSlide slide : show.getSlides()) {
                        for (HSLFShape shape : slide.getShapes()) {
                            if (shape instanceof HSLFTextShape text && !text.getText().isBlank()) {
                                text.setText(translator.apply(text.getText()));
                            }
                        }
                    }
                    return new Result(base + "_translated.ppt", "ppt", write(show::write));
                }
            case "pptx":
                try (XMLSlideShow show = new XMLSlideShow(new ByteArrayInputStream(data))) {
                    for (XSLFSlide slide : show.getSlides()) {
                        for (XSLFShape shape : slide.getShapes()) {
                            if (shape instanceof XSLFTextShape text && !text.getText().isBlank()) {
                                text.setText(translator.apply(text.getText()));
                            }
                        }
                    }
                    return new Result(base + "_translated.pptx", "pptx", write(show::write));
                }
            case "xls":
            case "xlsx":
                try (Workbook book = WorkbookFactory.create(new ByteArrayInputStream(data))) {
                    for (Sheet sheet : book) {
                        for (Row row : sheet) {
                            for (Cell cell : row) {
                                if (cell.getCellType() == CellType.STRING) {
                                    cell.setCellValue(translator.apply(cell.getStringCellValue()));
                                }
                            }
                        }
                    }
                    return new Result(base + "_translated." + type, type, write(book::write));
                }
            default:
                throw new IOException("unsupported document type: " + type);
        }
    }

    /** The extension of the name, or the kind the bytes show when the name has none we know. */
    static String type(byte[] data, String fileName) {
        String name = fileName == null ? "" : fileName.toLowerCase(Locale.ROOT);
        int dot = name.lastIndexOf('.');
        String ext = dot >= 0 ? name.substring(dot + 1) : "";
        if (List.of("txt", "pdf", "doc", "docx", "ppt", "pptx", "xls", "xlsx").contains(ext)) return ext;
        if (data.length > 4 && data[0] == '%' && data[1] == 'P' && data[2] == 'D' && data[3] == 'F') return "pdf";
        if (data.length > 4 && data[0] == 'P' && data[1] == 'K') {
            try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(data))) {
                for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                    if (e.getName().startsWith("word/")) return "docx";
                    if (e.getName().startsWith("ppt/")) return "pptx";
                    if (e.getName().startsWith("xl/")) return "xlsx";
                }
            } catch (IOException ignored) {
            }
        }
        if (data.length > 8 && (data[0] & 0xff) == 0xd0 && (data[1] & 0xff) == 0xcf) return "doc";
        return "txt";
    }

    private static String baseName(String fileName) {
        String name = fileName == null || fileName.isBlank() ? "document" : Paths.get(fileName).getFileName().toString();
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /** UTF-8, or GBK when the bytes are not UTF-8. */
    private static String decode(byte[] data) {
        try {
            return StandardCharsets.UTF_8.newDecoder().onMalformedInput(CodingErrorAction.REPORT)
                    .decode(ByteBuffer.wrap(data)).toString().replace("\uFEFF", "").replace("\r", "");
        } catch (CharacterCodingException e) {
            return new String(data, Charset.forName("GBK")).replace("\r", "");
        }
    }

    private static void setText(XWPFParagraph paragraph, UnaryOperator<String> translator) {
        String text = paragraph.getText();
        if (text == null || text.isBlank() || paragraph.getRuns().isEmpty()) return;
        paragraph.getRuns().get(0).setText(translator.apply(text), 0);
        for (int i = paragraph.getRuns().size() - 1; i > 0; i--) paragraph.removeRun(i);
    }

    private static Result docx(String base, List<String> paragraphs) throws IOException {
        try (XWPFDocument doc = new XWPFDocument()) {
            for (String text : paragraphs) {
                for (String line : text.split("\n", -1)) doc.createParagraph().createRun().setText(line);
            }
            return new Result(base + "_translated.docx", "docx", write(doc::write));
        }
    }

    private interface Writer {
        void write(java.io.OutputStream out) throws IOException;
    }

    private static byte[] write(Writer writer) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writer.write(out);
        return out.toByteArray();
    }

    /** A PDF of the pages, or null when no installed TrueType font can show all of the text. */
    private static byte[] pdf(List<String> pages) throws IOException {
        String all = String.join("", pages).replaceAll("\\s", "");
        File fontFile = fontFile(all);
        if (fontFile == null) return null;
        try (PDDocument doc = new PDDocument()) {
            PDType0Font font = PDType0Font.load(doc, fontFile);
            float size = 12, leading = 16, margin = 50;
            PDRectangle box = PDRectangle.A4;
            float width = box.getWidth() - 2 * margin;
            for (String pageText : pages) {
                List<String> lines = new ArrayList<>();
                for (String paragraph : pageText.split("\n", -1)) {
                    StringBuilder line = new StringBuilder();
                    for (String piece : paragraph.replaceAll("[\\t\\x0B\\f\\u00A0]", " ").split("(?<=\\s)|(?=\\p{IsHan})")) {
                        if (line.length() > 0 && font.getStringWidth(line + piece) / 1000 * size > width) {
                            lines.add(line.toString());
                            line.setLength(0);
                        }
                        line.append(piece);
                    }
                    lines.add(line.toString());
                }
                int index = 0;
                do {
                    PDPage page = new PDPage(box);
                    doc.addPage(page);
                    try (PDPageContentStream content = new PDPageContentStream(doc, page)) {
                        content.beginText();
                        content.setFont(font, size);
                        content.setLeading(leading);
                        content.newLineAtOffset(margin, box.getHeight() - margin);
                        for (float y = box.getHeight() - margin; index < lines.size() && y > margin; y -= leading) {
                            content.showText(lines.get(index++));
                            content.newLine();
                        }
                        content.endText();
                    }
                } while (index < lines.size());
            }
            return write(doc::save);
        }
    }

    private static File fontFile(String text) {
        Path dir = Paths.get("/usr/share/fonts");
        if (!Files.isDirectory(dir)) return null;
        try (Stream<Path> files = Files.walk(dir)) {
            for (Path path : (Iterable<Path>) files.filter(p -> p.toString().toLowerCase(Locale.ROOT).endsWith(".ttf"))
                    .sorted(Comparator.comparing((Path p) -> p.getFileName().toString().matches("[A-Za-z]*Sans\\.ttf") ? 0 : 1)
                            .thenComparing(Path::toString))::iterator) {
                try {
                    java.awt.Font font = java.awt.Font.createFont(java.awt.Font.TRUETYPE_FONT, path.toFile());
                    if (font.canDisplayUpTo(text) == -1) return path.toFile();
                } catch (Exception ignored) {
                }
            }
        } catch (IOException ignored) {
        }
        return null;
    }
}
