/*
 * Writes a bitmap to a JPEG file off the main thread and then reports the outcome in a toast.
 * doInBackground compresses the first bitmap passed to execute at quality 100. It writes the file
 * to a folder on external storage when that is mounted, or to the app's files directory otherwise,
 * and keeps the path. onPostExecute then asks the media scanner to index the file. An IOException
 * cancels the task, so onCancelled shows an error toast instead.
 */
package com.belnorel.festivaldagusto;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SaveImageTask extends AsyncTask<Bitmap,Void,Void>{

    private Context context;
    private String imageName;
    /**
     * Set in doInBackground and read in onPostExecute.
     */
    private String path;

    public SaveImageTask(Context context, String imageName){
        this.context = context;
        this.imageName = imageName;
    }

    @Override
    protected Void doInBackground(Bitmap... params) {

        if(!isCancelled()){
            File file;
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();

            // Only params[0] is used; any other bitmaps are ignored.
            params[0].compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            String state = Environment.getExternalStorageState();

            try {
                if(Environment.MEDIA_MOUNTED.equals(state)){
                    path = Environment.getExternalStorageDirectory() + File.separator + "Festival D' Agusto" +
                           File.separator + imageName;

                    file = new File(path);
                }

                else {
                    path = context.getFilesDir() + File.separator + File.separator + imageName;
                    file = new File(path);
                }

                // Creates the folder on the first save.
                file.getParentFile().mkdirs();
                file.createNewFile();

                FileOutputStream output = new FileOutputStream(file);
                try {
                    output.write(bytes.toByteArray());
                } finally {
                    // Closing in finally releases the file even when the write fails.
                    output.close();
                }
            } catch (IOException e) {
                // Cancelling sends the result to onCancelled instead of onPostExecute.
                cancel(true);
            }
        }

        return null;
    }

    @Override
    public void onPostExecute(Void params){
        Toast.makeText(context, "Image saved", Toast.LENGTH_SHORT).show();
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }

    @Override
    public void onCancelled(Void params) {
        Toast.makeText(context, "Error saving image", Toast.LENGTH_SHORT).show();
    }


}
