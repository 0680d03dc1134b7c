/*
 * Writes a string to dirPath/fileName, making any missing folders first and replacing any earlier
 * content of the file.
 */
package adnetwork;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Writes a text file, making its folder first.
 */
public final class FileSaveUtil {

    public static void writeFile(String content, String dirPath, String fileName) throws IOException {
        File dir = new File(dirPath);
        // exists() is checked first because mkdirs() returns false for a folder that is already
        // there.
        if (!dir.exists() && !dir.mkdirs()) throw new IOException("can't make " + dirPath);
        // try-with-resources closes the writer even when write throws.
        try (FileWriter writer = new FileWriter(new File(dir, fileName))) {
            writer.write(content);
        }
    }
}
