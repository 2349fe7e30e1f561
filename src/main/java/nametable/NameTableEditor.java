package nametable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

import stringtable.StringTable;

public class NameTableEditor {

    private String outputPath;
    private StringTable table;

    public NameTableEditor(String stbfPath, String output) throws IOException {
        // Without an output path, save overwrites the input file.
        if (output == null)
            outputPath = stbfPath;
        else
            outputPath = output;

        try (
            FileInputStream fis = new FileInputStream(new File(stbfPath));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
        ) {
            byte[] byteData = new byte[1024];
            int len = 0;

            while ((len = fis.read(byteData)) != -1) {
                out.write(byteData, 0, len);
            }

            table = new StringTable(out.toByteArray());

        }
    }

    /**
     * 重置表名表
     *
     * @return 当前实例
     */
    public NameTableEditor flush() {
        // Reparses the buffer so the fields below match the current bytes.
        table.parse();
        return this;
    }

    /**
     * 保存更改到文件
     *
     * @throws IOException 写入失败时
     */
    public void save() throws IOException {
        try (
                FileOutputStream out = new FileOutputStream(new File(outputPath))
                ) {
            out.write(table.buffer.data);
        }
    }


    /**
     * 替换表名表中的某一个字段值
     *
     * @param oldString 旧属性值
     * @param newString 新属性值
     * @return 当前实例
     * @throws IOException
     */
    public NameTableEditor replaceName(String oldString, String newString) throws IOException {
        // An identical replacement is a no-op and skips parsing.
        if (oldString.equals(newString))
            return this;
        table.parse();

        int index = 0;
        if ((index = table.strings.indexOf(oldString)) == -1)  // 替换位置
            throw new RuntimeException("找不到该属性值[old:" + oldString + "][new:" + newString + "]");

        table.strings.set(index, newString);  // 更新属性值列表

        // The loop reads only entries before index, so the set above does not affect it.
        int startPos = table.strings.size() * 4;  // 偏移位置
        for (int i = 0; i < index; i++) {
            // Each earlier entry takes 4 bytes plus 2 per char; the length short is at the entry
            // start and the text at +2.
            startPos += (4 + table.strings.get(i).length() * 2);
        }

        // Example: 3 strings, index 1, entry 0 of 5 chars: 12 + 14 + 36 = 62.
        startPos += (36);  // 去除头, 数据偏移, 数据长度, 数量, 索引表

        int pos = startPos;  // 替换位置
        // Byte difference, e.g. "ab" to "abcd" gives 4; can be negative.
        int offset = (newString.length() - oldString.length()) * 2;  // newString与oldString的字节差
        if (offset != 0) {
            table.buffer.data = ByteCodec.replaceBytes(
                    table.buffer.data,
                    pos + 2,
                    oldString.length() * 2,
                    ByteCodec.encodeString(newString)
            );  // 替换字符串

            ByteCodec.copyBytes(
                    table.buffer.data,
                    pos,
                    ByteCodec.writeShort((short) newString.length())
            );  // 替换长度标记

            // Only later entries move; this happens before padding is added, since padding goes
            // after the string data.
            for (int i=index + 1; i < table.strings.size(); i++) {  // 修改位于替换位置后的属性索引
                ByteCodec.copyBytes(
                        table.buffer.data,
                        36 + i * 4,
                        ByteCodec.writeInt(ByteCodec.readInt(
                                        Arrays.copyOfRange(table.buffer.data, 36 + i * 4, 36 + i * 4 + 4)
                                ) + offset )
                );
            }

            int dataLen = table.stringsEnd == 0 ? table.dataLength : table.stringsEnd;  // 有效数据长度
            // Sizes are even, so the remainder is 0 or 2 and two zero bytes restore 4-byte
            // alignment, e.g. 50 becomes 52.
            int padding = dataLen - table.stringsStart + offset;
            if (padding % 4 != 0) {  // 字节对齐
                offset += 2;
                table.buffer.data = ByteCodec.replaceBytes(
                        table.buffer.data,
                        8 + table.stringsStart + padding,
                        0,
                        new byte[]{0, 0}
                );
            }

            // Header fields are rewritten from values parsed before the edit plus the total shift,
            // padding included.
            ByteCodec.copyBytes(
                    table.buffer.data,
                    4,
                ByteCodec.writeInt(table.dataOffset + offset)
            );  // 数据偏移

            ByteCodec.copyBytes(
                    table.buffer.data,
                    12,
                    ByteCodec.writeInt(table.dataLength + offset));  // 数据长度
        } else {  // 等长
            ByteCodec.copyBytes(
                    table.buffer.data,
                    pos + 2,
                    ByteCodec.encodeString(newString)
            );
        }

        return this;
    }

    /**
     * 更改数据栏指定位置的数字
     * @param oldValue 原数值
     * @param newValue 新数值
     * @return 当前实例
     */
    public NameTableEditor setIntAt(int oldValue , int newValue){
        // oldValue is compared only with newValue; the stored value is never read.
        if(oldValue == newValue)
            return this;
        table.parse();
        // Fixed position after the data and section blocks; only these 4 bytes change and the
        // buffer size stays the same.
        int startPos = 8+
        table.dataLength +
        table.sectionLength +
        24+
        36+
        16;
        
        ByteCodec.copyBytes(
            table.buffer.data,
            startPos,
            ByteCodec.writeInt(newValue)
        );

        return this;
    }
}
