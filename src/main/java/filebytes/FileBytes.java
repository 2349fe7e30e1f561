package filebytes;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class FileBytes {
    public byte[] data;
    
    public FileBytes(String fileName) throws IOException {
        File file = new File(fileName);
        FileInputStream fis = new FileInputStream(file);
       ByteArrayOutputStream out = new ByteArrayOutputStream();
       
       byte[] byteData = new byte[1024];
       int len = 0;
       
       // Reads the whole file in 1024-byte chunks; read returns -1 at end of file.
       while( (len = fis.read(byteData)) != -1) {
	         out.write(byteData,0,len);
            }
            
            fis.close();
            out.close();
            data = out.toByteArray();
    }

    public void reset(){
    }
}
