/*
 * Encrypts an image file into a new file on a background task with AES in CFB mode without
 * padding, and offers a static decrypt that reverses it with the same key and IV constants.
 * doInBackground takes the input path and then the output path, and calls encryptFile. It returns
 * success as a Boolean instead of throwing. File streams are wrapped by Sentry's file
 * instrumentation factories.
 */
package com.github.iielse.imageviewer.encrypt.image;

import android.os.AsyncTask;

import com.github.iielse.imageviewer.utils.Logger;

import io.sentry.instrumentation.file.SentryFileInputStream;
import io.sentry.instrumentation.file.SentryFileOutputStream;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

    public class ImageEncryptionTask extends AsyncTask<String, Integer, Boolean> {
        /**
         * Both constants become bytes through the platform default charset; AES accepts only 16,
         * 24 or 32 key bytes and needs a 16-byte IV here, so edits must keep those lengths.
         */
        public static final String aesKey = "YOUR_AES_KEY_16B"; // 替换成您的密钥
        public static final String aesIv ="YOUR_AES_IV_16B_";

        public static byte[] decrypt(byte[] encrypted) throws Exception {
            SecretKeySpec secretKeySpec = new SecretKeySpec(aesKey.getBytes(), "AES");
            IvParameterSpec iv = new IvParameterSpec(aesIv.getBytes());

            // CFB with no padding keeps the output the same length as the input, and these
            // settings must match encryptFile exactly or decryption yields garbage.
            Cipher cipher = Cipher.getInstance("AES/CFB/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, iv);
            byte[] bytes_en = cipher.doFinal(encrypted);
            Logger.log("decryptImage", "图片解密成功");
            return bytes_en;
        }
        @Override
        public Boolean doInBackground(String... strings) {
            try {
                // Arguments are positional: index 0 is the source and index 1 the destination;
                // with fewer than two, the out-of-bounds exception is caught and false is
                // returned.
                String inputImagePath = strings[0];
                String outputImagePath = strings[1];
                encryptFile(inputImagePath, outputImagePath);
                return true;
            } catch (Exception e) {
                Logger.log("ImageEncryptionTask", "Encryption failed: " + e.getMessage());
                return false;
            }
        }

        public final void encryptFile(String inputPath, String outputPath) throws Exception {
            SecretKeySpec secretKeySpec = new SecretKeySpec(aesKey.getBytes(), "AES");
            IvParameterSpec iv = new IvParameterSpec(aesIv.getBytes());

            Cipher cipher = Cipher.getInstance("AES/CFB/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, iv);

            File inputFile = new File(inputPath);
            java.io.FileInputStream fis = SentryFileInputStream.Factory.create(new java.io.FileInputStream(inputFile), inputFile);
            // The buffer is sized from File.length cast to int, so the whole file is held in
            // memory and encrypted by one doFinal call.
            byte[] inputBytes = new byte[(int) inputFile.length()];
            fis.read(inputBytes);
            fis.close();

            byte[] encryptedBytes = cipher.doFinal(inputBytes);

            File outputFile = new File(outputPath);
            File parent_path = outputFile.getParentFile();
            // a bare file name has no parent directory to create
            if(parent_path != null && !parent_path.exists()){
                parent_path.mkdirs();
            }

            FileOutputStream fos = SentryFileOutputStream.Factory.create(new java.io.FileOutputStream(outputPath), outputPath);
            try {
                fos.write(encryptedBytes);
            } finally {
                fos.close();
            }
        }


        @Override
        public void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            int progress = values[0];
            Logger.log("ImageEncryptionTask", "图片加密进度：" + progress);
        }
    }
