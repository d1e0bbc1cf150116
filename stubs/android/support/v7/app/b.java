// Stand-in for the support library's app-compat activity: its fragment manager hands on to the
// framework's android.app.FragmentManager.
package android.support.v7.app;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.support.v4.b.p;

public class b extends Activity {
    /** The fragment manager. */
    public Manager e() {
        return new Manager(getFragmentManager());
    }

    public static class Manager {
        private final FragmentManager manager;

        Manager(FragmentManager manager) {
            this.manager = manager;
        }

        /** Begins a transaction. */
        public Transaction a() {
            return new Transaction(manager.beginTransaction());
        }
    }

    public static class Transaction {
        private final FragmentTransaction transaction;

        Transaction(FragmentTransaction transaction) {
            this.transaction = transaction;
        }

        /** Adds the fragment into the view with that id. */
        public Transaction a(int containerId, p fragment) {
            transaction.add(containerId, fragment);
            return this;
        }

        /** Commits. */
        public int a() {
            return transaction.commit();
        }
    }
}
