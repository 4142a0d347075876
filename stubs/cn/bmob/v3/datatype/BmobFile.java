// Stand-in for the Bmob backend SDK (no registry serves it): files kept in a local folder of the store.
package cn.bmob.v3.datatype;

import android.os.Handler;
import android.os.Looper;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.DownloadFileListener;
import cn.bmob.v3.listener.UploadFileListener;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

/**
 * Saved inside other objects as its name and URL; the local file is not part of the row.
 */
public class BmobFile {
    private static File folder;

    private transient File file;
    private String filename;
    private String url;

    public BmobFile(File file) {
        this.file = file;
    }

    private static synchronized File folder() throws IOException {
        if (folder == null) {
            folder = Files.createTempDirectory("bmob-files").toFile();
        }
        return folder;
    }

    /**
     * Copies the file into the store's folder; the URL then points at the stored copy.
     */
    public void uploadblock(final UploadFileListener listener) {
        BmobException error = null;
        try {
            File stored = Files.createTempFile(folder().toPath(), "", "-" + file.getName()).toFile();
            Files.copy(file.toPath(), stored.toPath(), StandardCopyOption.REPLACE_EXISTING);
            filename = file.getName();
            url = stored.toURI().toString();
        } catch (IOException e) {
            error = new BmobException("upload failed: " + e);
        }
        final BmobException result = error;
        new Handler(Looper.getMainLooper()).post(() -> listener.done(result));
    }

    public String getFileUrl() {
        return url;
    }

    public String getFilename() {
        return filename;
    }

    /**
     * Copies the stored file to the given file and answers its path.
     */
    public void download(File target, final DownloadFileListener listener) {
        String path = null;
        BmobException error = null;
        try {
            Files.copy(Paths.get(URI.create(url)), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            path = target.getPath();
        } catch (IOException e) {
            error = new BmobException("download failed: " + e);
        }
        final String result = path;
        final BmobException resultError = error;
        new Handler(Looper.getMainLooper()).post(() -> listener.done(result, resultError));
    }
}
