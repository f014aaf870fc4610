// Part of the Firestore replacement (see FirebaseFirestore): a document's path in the store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class DocumentReference {
    final FirebaseFirestore firestore;
    final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    /** Reads what is stored now; a missing document gives a snapshot that does not exist. */
    public Task<DocumentSnapshot> get() {
        synchronized (firestore) {
            Map<String, Object> stored = firestore.documents.get(path);
            return Tasks.forResult(new DocumentSnapshot(stored == null ? null : new HashMap<>(stored)));
        }
    }
}
