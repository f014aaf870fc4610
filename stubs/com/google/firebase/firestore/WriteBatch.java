// Part of the Firestore replacement (see FirebaseFirestore): writes that commit together.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class WriteBatch {
    private final FirebaseFirestore firestore;
    /** The fields to merge into each document, by path. */
    private final Map<String, Map<String, Object>> writes = new HashMap<>();

    WriteBatch(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    /** With merge, the given fields replace the stored ones and the others stay. */
    public WriteBatch set(DocumentReference documentRef, Map<String, Object> data, SetOptions options) {
        writes.computeIfAbsent(documentRef.path, path -> new HashMap<>()).putAll(data);
        return this;
    }

    /** Applies every write under the store's lock, so that no reader sees only a part of them. */
    public Task<Void> commit() {
        synchronized (firestore) {
            writes.forEach((path, data) ->
                    firestore.documents.computeIfAbsent(path, created -> new HashMap<>()).putAll(data));
        }
        return Tasks.forResult(null);
    }
}
