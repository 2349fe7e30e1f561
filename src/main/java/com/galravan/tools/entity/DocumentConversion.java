package com.galravan.tools.entity;

import android.content.Context;

import com.galravan.tools.helper.TimestampFormatter;
import com.galravan.tools.utils.DialogUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * One of the document-conversion tools (WORD转PDF, PDF转TXT, 图片转PDF, ...): the formats come from
 * the title's two sides of "转", and the converted file is offered for saving.
 */
public class DocumentConversion extends ConvertEntity {

    public DocumentConversion(String title) {
        super(title, format(title.substring(0, title.indexOf('转'))), format(title.substring(title.indexOf('转') + 1)),
                "选择" + title.substring(0, title.indexOf('转')) + "文件，转换为" + title.substring(title.indexOf('转') + 1) + "文件",
                "选择" + title.substring(0, title.indexOf('转')) + "文件");
    }

    /** The file extension a side of the title stands for: 图片 is a JPG, WORD a DOCX, EXCEL an XLSX. */
    private static String format(String side) {
        switch (side) {
            case "图片":
                return "jpg";
            case "WORD":
                return "docx";
            case "EXCEL":
                return "xlsx";
            default:
                return side.toLowerCase(Locale.ROOT);
        }
    }

    @Override
    public void download(Context con, String info, String path) {
        DialogUtils.showDownloadDialog(con, "保存文件", "文件保存路径：手机储存/示例应用/格式转换/", info, "/示例应用/格式转换/",
                TimestampFormatter.appendTimestamp(new SimpleDateFormat("HH-mm-ss"), new StringBuilder(getName() + "-"), "." + path));
    }
}
