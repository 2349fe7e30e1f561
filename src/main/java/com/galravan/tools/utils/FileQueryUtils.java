package com.galravan.tools.utils;

import android.content.Context;
import android.os.Environment;

import com.galravan.tools.entity.FileModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Finds the files on shared storage for the file picker (it runs on a worker thread).
 */
public class FileQueryUtils {

    /** The extensions of the picker's document tabs (Pdf, Word, Excel, Ppt, Html, Txt, Epub). */
    private static final Set<String> DOCUMENT_EXTENSIONS = new HashSet<>(Arrays.asList(
            "pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "htm", "html", "txt", "epub"));

    /**
     * Every file under the storage root whose extension is one of extensions (compared without
     * case; an empty array means every file), newest first. Hidden files and folders and the
     * apps' private Android/data and Android/obb folders are skipped.
     */
    public static List<FileModel> queryFilesByExtensions(Context context, String[] extensions) {
        Set<String> wanted = new HashSet<>();
        if (extensions != null) {
            for (String ext : extensions) {
                wanted.add(ext.toLowerCase(Locale.ROOT));
            }
        }
        List<FileModel> result = new ArrayList<>();
        File root = Environment.getExternalStorageDirectory();
        collect(root, new File(root, "Android"), wanted, result);
        result.sort((a, b) -> Long.compare(b.getTime(), a.getTime()));
        return result;
    }

    /** The files that are not documents of the document tabs. */
    public static List<FileModel> filterNonDocuments(List<FileModel> files) {
        List<FileModel> result = new ArrayList<>();
        for (FileModel file : files) {
            String ext = FileUtils.getExtension(file.getFileName()).toLowerCase(Locale.ROOT);
            if (!DOCUMENT_EXTENSIONS.contains(ext)) {
                result.add(file);
            }
        }
        return result;
    }

    private static void collect(File dir, File androidDir, Set<String> wanted, List<FileModel> out) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.getName().startsWith(".")) {
                continue;
            }
            if (child.isDirectory()) {
                if (child.getParentFile() != null && child.getParentFile().equals(androidDir)
                        && (child.getName().equals("data") || child.getName().equals("obb"))) {
                    continue;
                }
                collect(child, androidDir, wanted, out);
            } else if (wanted.isEmpty()
                    || wanted.contains(FileUtils.getExtension(child.getName()).toLowerCase(Locale.ROOT))) {
                out.add(new FileModel(child));
            }
        }
    }
}
