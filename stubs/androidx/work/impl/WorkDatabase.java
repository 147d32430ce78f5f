// Stand-in for the WorkManager database: only its type is used here.
package androidx.work.impl;

public class WorkDatabase {
}
