package com.selsatec.epc.common.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 文件工具方法。
 */
public class FileHelper
{
	/**
	 * Deletes the file at the path; false when there is none or it could not be deleted.
	 */
	public static boolean deleteFile(String path)
	{
		if(path == null)
			return false;
		File f = new File(path);
		return f.exists() && f.delete();
	}

	/**
	 * The text after the last dot of the name, without the dot; null when there is no dot.
	 */
	public static String getFileExtName(String fileName)
	{
		if(fileName == null)
			return null;
		int dot = fileName.lastIndexOf('.');
		return dot < 0 ? null : fileName.substring(dot + 1);
	}

	/**
	 * The name without its last dot and what follows it.
	 */
	public static String getFileNameWithoutExt(String fileName)
	{
		if(fileName == null)
			return null;
		int dot = fileName.lastIndexOf('.');
		return dot < 0 ? fileName : fileName.substring(0, dot);
	}

	/**
	 * The MD5 of the bytes as 32 lower-case hex digits.
	 */
	public static String getMD5(byte[] data) throws NoSuchAlgorithmException
	{
		byte[] digest = MessageDigest.getInstance("MD5").digest(data);
		StringBuilder sb = new StringBuilder();
		for(byte b : digest)
			sb.append(String.format("%02x", b & 0xff));
		return sb.toString();
	}

	public static byte[] readFileToBytes(File file) throws IOException
	{
		try(InputStream in = new FileInputStream(file))
		{
			byte[] data = new byte[(int) file.length()];
			int off = 0;
			while(off < data.length)
			{
				int n = in.read(data, off, data.length - off);
				if(n < 0)
					break;
				off += n;
			}
			return data;
		}
	}
}
