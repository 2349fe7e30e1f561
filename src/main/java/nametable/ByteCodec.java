package nametable;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;

public class ByteCodec {

    private static final short LITTLE_ENDIAN = 0;
    private static final short BIG_ENDIAN = 1;

    /**
     * Shared by all callers; setByteOrder changes every later read and write. 0 means
     * little-endian.
     */
    private static short byteOrder = 0;  // 字节顺序
    private static String charsetName = "Unicode";  // 字符串编码

    public static byte[] writeShort(short value) {
        byte[] data = new byte[2];
        // Any order other than 0 writes big-endian, e.g. 0x1234 little-endian gives {0x34, 0x12}.
        if (byteOrder == LITTLE_ENDIAN) {
            data[1] = (byte) ((value >> 8) & 0xFF);
            data[0] = (byte) (value & 0xFF);
        } else {
            data[0] = (byte) ((value >> 8) & 0xFF);
            data[1] = (byte) (value & 0xFF);
        }
        return data;
    }

    public static byte[] writeInt(int value) {
        byte[] data = new byte[4];
        // 0x01020304 little-endian gives {04, 03, 02, 01}.
        if (byteOrder == LITTLE_ENDIAN) {
            data[3] = (byte) ((value >> 24) & 0xFF);
            data[2] = (byte) ((value >> 16) & 0xFF);
            data[1] = (byte) ((value >> 8) & 0xFF);
            data[0] = (byte) (value & 0xFF);
        } else {
            data[0] = (byte) ((value >> 24) & 0xFF);
            data[1] = (byte) ((value >> 16) & 0xFF);
            data[2] = (byte) ((value >> 8) & 0xFF);
            data[3] = (byte) (value & 0xFF);
        }

        return data;
    }

    public static byte[] encodeString(String value) {
        // Two bytes per UTF-16 char, with no length prefix or terminator.
        byte[] data = new byte[value.length() * 2];
        // Only order 1 is big-endian here; any other value is treated as little-endian.
        if(byteOrder == BIG_ENDIAN) {
            for (int i = 0; i < value.length(); i++) {
                int c = value.charAt(i);
                byte[] b = ByteBuffer.allocate(2).putShort((short) c).array();
                data[2 * i] = b[0];
                data[2 * i + 1] = b[1];
            }  
        } else {
            // LITTLE_ENDIAN
            for (int i = 0; i < value.length(); i++) {
                int c = value.charAt(i);
                // ByteBuffer writes big-endian, so b[0] is the high byte and is swapped below.
                byte[] b = ByteBuffer.allocate(2).putShort((short) c).array();
                data[2 * i] = b[1];
                data[2 * i + 1] = b[0];
            }
        }
        return data;
    }


    public static String decodeString(byte[] value) throws UnsupportedEncodingException {
        // Odd-length input cannot hold whole chars and returns null.
        if (value.length % 2 != 0)
            return null;

        if(byteOrder == BIG_ENDIAN)
            return new String(value, charsetName);
        else {
            // LITTLE_ENDIAN
            byte[] newValue = new byte[value.length];
            // Swaps each byte pair so the decoder receives the high byte first, as in the
            // big-endian branch.
            for (int i = 0; i < value.length; i++) {
                if (i % 2 == 0)
                    newValue[i] = value[i + 1];
                else
                    newValue[i] = value[i - 1];
            }
            return new String(newValue, charsetName);
        }
    }


    public static void copyBytes(byte[] data, int offset, byte[] src) {
        // Null arrays or an offset past the end are silently ignored; arraycopy still throws if
        // src runs past data's end.
        if (data == null || src == null || offset > data.length)
            return;

        System.arraycopy(src, 0, data, offset, src.length);
    }


    public static void setByteOrder(short order) {
        byteOrder = order;
    }


    public static void setCharsetName(String cn) {
        charsetName = cn;
    }


    /**
     * 从字节数组读出一个int
     *
     * @param data 字节数组
     * @return 得到的int
     */
    public static int readInt(byte[] data) {
        // Masks strip the sign extension from byte promotion; {04, 03, 02, 01} little-endian reads
        // as 0x01020304.
        if (byteOrder == LITTLE_ENDIAN)
            return ((data[0] & 0xFF) | ((data[1] << 8) & 0xFF00)
                    | ((data[2] << 24) >>> 8) | (data[3] << 24));
        else
            return (data[3] & 0xFF) | (0xFF00 & (data[2] << 8)) | ((data[1] << 24) >>> 8)
                    | (data[0] << 24);
    }


    /**
     * 替换字节数组中的某一段
     *
     * @param data     目标字节数组
     * @param startPos 替换位置起点
     * @param oldLen   目标字节数组中需替换的字节总数
     * @param newData  替换后的数据
     * @return 更新后的数据
     */
    public static byte[] replaceBytes(byte[] data, int startPos, int oldLen, byte[] newData) {
        // An out-of-range span returns the input unchanged.
        if (startPos + oldLen > data.length)
            return data;

        // Same length: edits in place and returns the same array.
        if (oldLen == newData.length) {
            copyBytes(data, startPos, newData);
            return data;
        }

        // Example: length 10, start 2, oldLen 3, new 5 gives length 12, with the 5-byte tail moved
        // from 5 to 7.
        byte[] newArr = new byte[data.length + newData.length - oldLen];
        System.arraycopy(data, 0, newArr, 0, startPos);
        System.arraycopy(newData, 0, newArr, startPos, newData.length);  // 替换位置
        System.arraycopy(data, startPos + oldLen, newArr,
                startPos + newData.length, data.length - startPos - oldLen);  // 剩余部分数据

        return newArr;
    }

}
