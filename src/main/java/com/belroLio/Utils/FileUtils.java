package com.belroLio.Utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Plain file helpers for the levels copied to external storage.
 */
public class FileUtils {

    public static boolean IsFileExsist(String _Path)
    {
        return new File(_Path).exists();
    }

    /**
     * Writes the whole stream to _FolderPath + _FileName; the folder path ends in a separator.
     * The stream is closed afterwards.
     */
    public static void CopyFile(InputStream _InputStream, String _FileName, String _FolderPath) throws IOException
    {
        OutputStream __OutputStream = new FileOutputStream(_FolderPath + _FileName);
        try {
            Copy(_InputStream, __OutputStream);
        } finally {
            __OutputStream.close();
            _InputStream.close();
        }
    }

    /**
     * Returns the file's text, or "" when it cannot be read.
     */
    public static String ReadFile(String _Path)
    {
        ByteArrayOutputStream __Bytes = new ByteArrayOutputStream();
        try {
            InputStream __InputStream = new FileInputStream(_Path);
            try {
                Copy(__InputStream, __Bytes);
            } finally {
                __InputStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return __Bytes.toString();
    }

    private static void Copy(InputStream _InputStream, OutputStream _OutputStream) throws IOException
    {
        byte[] __Buffer = new byte[4096];
        int __Read;
        while ((__Read = _InputStream.read(__Buffer)) != -1)
        {
            _OutputStream.write(__Buffer, 0, __Read);
        }
    }
}
