// Part of the Firestore replacement (see FirebaseFirestore): writes that commit together.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WriteBatch {
    private final FirebaseFirestore firestore;
    private final List<DocumentReference> refs = new ArrayList<>();
    private final List<Map<String, Object>> datas = new ArrayList<>();

    WriteBatch(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    /** With merge, the given fields replace the stored ones and the others stay. */
    public WriteBatch set(DocumentReference documentRef, Map<String, Object> data, SetOptions options) {
        refs.add(documentRef);
        datas.add(new HashMap<>(data));
        return this;
    }

    /** Applies every write under the store's lock, so that no reader sees only a part of them. */
    public Task<Void> commit() {
        synchronized (firestore) {
            for (int i = 0; i < refs.size(); i++) {
                firestore.documents.computeIfAbsent(refs.get(i).path, path -> new HashMap<>()).putAll(datas.get(i));
            }
        }
        return Tasks.forResult(null);
    }
}
