// Part of the Firebase Storage replacement (see FirebaseStorage): a file's place in its folder.
package com.google.firebase.storage;

import android.app.ActivityThread;
import android.content.Context;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class StorageReference {
    private final File file;

    StorageReference(File file) {
        this.file = file;
    }

    public StorageReference child(String pathString) {
        return new StorageReference(new File(file, pathString));
    }

    /** Copies the bytes that the Uri names to this place; a Uri that can't be read fails it. */
    public UploadTask putFile(Uri uri) {
        TaskCompletionSource<UploadTask.TaskSnapshot> upload = new TaskCompletionSource<>();
        try {
            // The app's context, as the real library takes it from the app, to read the Uri.
            Context app = ActivityThread.currentApplication();
            try (InputStream in = app.getContentResolver().openInputStream(uri)) {
                file.getParentFile().mkdirs();
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            upload.setResult(new UploadTask.TaskSnapshot());
        } catch (Exception e) {
            upload.setException(e);
        }
        return new UploadTask(upload.getTask());
    }

    /** The stored copy's file: Uri. */
    public Task<Uri> getDownloadUrl() {
        return file.isFile() ? Tasks.forResult(Uri.fromFile(file))
                : Tasks.forException(new FileNotFoundException(file.getPath()));
    }
}
