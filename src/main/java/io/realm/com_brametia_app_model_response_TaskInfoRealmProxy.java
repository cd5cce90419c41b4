/*
 * Persists a TaskInfo model in a Realm database and reads it back, with three nullable string
 * columns keyed by installationId. Managed instances read and write their row through a ProxyState
 * that realm$injectObjectContext fills from the thread-local BaseRealm.objectContext, so every
 * construction sets that context first and clears it afterwards. Static helpers move data into the
 * table from JSON, from unmanaged objects through copyOrUpdate, copy and update, or straight
 * through the native Table calls in insert and insertOrUpdate. createDetachedCopy goes the other
 * way and builds unmanaged copies. The caller's cache maps are shared across these calls, so an
 * object already handled is returned or skipped rather than written twice.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.brametia.app.model.response.TaskInfo;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jr.mg.ls.NativeStrings;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed subclass of TaskInfo: each realmGet$/realmSet$ accessor goes to the bound Row instead of
 * a Java field, so an instance only works once proxyState and columnInfo are set.
 */
public class com_brametia_app_model_response_TaskInfoRealmProxy extends TaskInfo
    implements RealmObjectProxy, com_brametia_app_model_response_TaskInfoRealmProxyInterface {

    /**
     * Keeps the column keys of the three TaskInfo columns, resolved once per schema so that
     * accessors can address columns by key rather than by name.
     */
    static final class TaskInfoColumnInfo extends ColumnInfo {
        long installationIdColKey;
        long signatureAfterColKey;
        long installedStatusColKey;

        TaskInfoColumnInfo(OsSchemaInfo schemaInfo) {
            // Three is the number of columns this info tracks, and it matches the three
            // addColumnDetails calls below.
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo(NativeStrings.getString("}~p}s"));
            // Each addColumnDetails call looks up the column in objectSchemaInfo and returns its
            // key, and that key is what every Row and Table call in this class uses.
            this.installationIdColKey = addColumnDetails(NativeStrings.getString("y{zt"), NativeStrings.getString("y{zt"), objectSchemaInfo);
            this.signatureAfterColKey = addColumnDetails(NativeStrings.getString("}~{{~"), NativeStrings.getString("}~{{~"), objectSchemaInfo);
            this.installedStatusColKey = addColumnDetails(NativeStrings.getString("y{{}"), NativeStrings.getString("y{{}"), objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean); the copy(src, this) call then transfers the
         * three keys, because the superclass constructor does not know about these subclass
         * fields.
         */
        TaskInfoColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new TaskInfoColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final TaskInfoColumnInfo src = (TaskInfoColumnInfo) rawSrc;
            final TaskInfoColumnInfo dst = (TaskInfoColumnInfo) rawDst;
            dst.installationIdColKey = src.installationIdColKey;
            dst.signatureAfterColKey = src.signatureAfterColKey;
            dst.installedStatusColKey = src.installedStatusColKey;
        }
    }

    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo, as
     * the schema this proxy expects the TaskInfo table to have.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    private static final String NO_ALIAS = "";

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares one class that is not embedded, with three persisted and zero computed
        // properties, and these counts must match the addPersistedProperty calls that follow.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NativeStrings.getString("x\u007fu"), NativeStrings.getString("}~p}s"), false, 3, 0);
        // installationId is the only property flagged as primary key; none of the three is flagged
        // as required, so each column can hold null, and a null key is looked up with
        // findFirstNull elsewhere in this class.
        builder.addPersistedProperty(NativeStrings.getString("x\u007fu"), NativeStrings.getString("y{zt"), RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty(NativeStrings.getString("x\u007fu"), NativeStrings.getString("}~{{~"), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeStrings.getString("x\u007fu"), NativeStrings.getString("y{{}"), RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Both fields stay null until realm$injectObjectContext runs, and before that any accessor
     * would throw NullPointerException.
     */
    private TaskInfoColumnInfo columnInfo;
    private ProxyState<TaskInfo> proxyState;

    /**
     * Expects proxyState to be set already through realm$injectObjectContext from a context that
     * the caller put in place. Marking construction finished switches the setters from their
     * default-value path to normal row writes.
     */
    com_brametia_app_model_response_TaskInfoRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // The guard makes injection happen at most once, so a later call cannot rebind the proxy
        // to another row.
        if (this.proxyState != null) {
            return;
        }

        // Reads the context that newProxyInstance, copyOrUpdate or createOrUpdateUsingJsonObject
        // set just before constructing, taking the realm, row, column keys, default-value flag and
        // excluded fields from it.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (TaskInfoColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<TaskInfo>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$installationId() {
        // checkIfValid runs before the read so that a closed realm, or one used on the wrong
        // thread, fails here instead of inside the native getString call.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.installationIdColKey);
    }

    /**
     * A primary key cannot be reassigned. Once construction has finished, any call throws after
     * the validity check. During construction the call does nothing, because the row was already
     * created with its key.
     */
    @Override
    public void realmSet$installationId(String value) {
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            // Primary key fields can not be changed after object creation.
            throw new RealmException(NativeStrings.getString("}~{{|"));
        }
    }

    @Override
    public String realmGet$signatureAfter() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.signatureAfterColKey);
    }

    @Override
    public void realmSet$signatureAfter(String value) {
        // During construction the write goes through Table with the default flag set to true, and
        // it happens only when the context allows default values; otherwise the value is dropped,
        // so the row keeps whatever it was created with.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            // Null is written as an explicit null cell, which the column allows because the schema
            // does not mark it as required.
            if (value == null) {
                row.getTable().setNull(columnInfo.signatureAfterColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.signatureAfterColKey, row.getObjectKey(), value, true);
            return;
        }

        // After construction the realm is checked, then the value is written straight to the bound
        // row, so a managed object changes its stored data at once.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.signatureAfterColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.signatureAfterColKey, value);
    }

    @Override
    public String realmGet$installedStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.installedStatusColKey);
    }

    @Override
    public void realmSet$installedStatus(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.installedStatusColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.installedStatusColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.installedStatusColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.installedStatusColKey, value);
    }

    /**
     * With update set, it first looks for a row whose primary key equals the JSON key, treating a
     * JSON null as a search for a null key. If no row is found, or update is false, it creates a
     * row with that key. Then it sets only the other fields present in the JSON, so keys that are
     * absent leave stored values unchanged.
     */
    public static TaskInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        TaskInfo obj = null;
        if (update) {
            Table table = realm.getTable(TaskInfo.class);
            TaskInfoColumnInfo columnInfo = (TaskInfoColumnInfo) realm.getSchema().getColumnInfo(TaskInfo.class);
            long pkColumnKey = columnInfo.installationIdColKey;
            long rowIndex = Table.NO_MATCH;
            if (json.isNull(NativeStrings.getString("y{zt"))) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString(NativeStrings.getString("y{zt")));
            }
            // When a row matches, the proxy is built over that row inside the set/clear pair, and
            // the finally block clears the thread-local context even if construction throws.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(TaskInfo.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_brametia_app_model_response_TaskInfoRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // A new object needs the key in the JSON. With no key entry this throws
            // IllegalArgumentException, while an explicit JSON null creates a row with a null key.
            if (json.has(NativeStrings.getString("y{zt"))) {
                if (json.isNull(NativeStrings.getString("y{zt"))) {
                    obj = (io.realm.com_brametia_app_model_response_TaskInfoRealmProxy) realm.createObjectInternal(TaskInfo.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_brametia_app_model_response_TaskInfoRealmProxy) realm.createObjectInternal(TaskInfo.class, json.getString(NativeStrings.getString("y{zt")), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException(NativeStrings.getString("}~{{}"));
            }
        }

        // obj may be a proxy over an existing row, so these setters write through to the stored
        // row; in a freshly created object they write to the new row.
        final com_brametia_app_model_response_TaskInfoRealmProxyInterface objProxy = (com_brametia_app_model_response_TaskInfoRealmProxyInterface) obj;
        if (json.has(NativeStrings.getString("}~{{~"))) {
            if (json.isNull(NativeStrings.getString("}~{{~"))) {
                objProxy.realmSet$signatureAfter(null);
            } else {
                objProxy.realmSet$signatureAfter(json.getString(NativeStrings.getString("}~{{~")));
            }
        }
        if (json.has(NativeStrings.getString("y{{}"))) {
            if (json.isNull(NativeStrings.getString("y{{}"))) {
                objProxy.realmSet$installedStatus(null);
            } else {
                objProxy.realmSet$installedStatus(json.getString(NativeStrings.getString("y{{}")));
            }
        }
        return obj;
    }

    /**
     * Unlike the JSONObject variant, this fills an unmanaged TaskInfo first, so its setters only
     * set fields, and then hands the result to copyToRealmOrUpdate, which replaces an existing row
     * with the same key.
     */
    public static TaskInfo createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        TaskInfo obj = new TaskInfo();
        final com_brametia_app_model_response_TaskInfoRealmProxyInterface objProxy = (com_brametia_app_model_response_TaskInfoRealmProxyInterface) obj;
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals(NativeStrings.getString("y{zt"))) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$installationId(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$installationId(null);
                }
                // The flag is set whether the key was a string or null, so a JSON null key still
                // counts as present and gets stored as null.
                jsonHasPrimaryKey = true;
            } else if (name.equals(NativeStrings.getString("}~{{~"))) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$signatureAfter(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$signatureAfter(null);
                }
            } else if (name.equals(NativeStrings.getString("y{{}"))) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$installedStatus(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$installedStatus(null);
                }
            } else {
                // Unknown names are skipped along with their values, so extra JSON fields do not
                // break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object is read, because the key may come after other fields
        // in the stream.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException(NativeStrings.getString("}~{{}"));
        }
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Binds a new proxy to an existing row by putting the realm, row and column info in the
     * thread-local context for the constructor to read, then clearing it.
     */
    static com_brametia_app_model_response_TaskInfoRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(TaskInfo.class), false, Collections.<String> emptyList());
        io.realm.com_brametia_app_model_response_TaskInfoRealmProxy obj = new io.realm.com_brametia_app_model_response_TaskInfoRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static TaskInfo copyOrUpdate(Realm realm, TaskInfoColumnInfo columnInfo, TaskInfo object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip the fast path and are copied like unmanaged ones, even if they
        // belong to this realm.
        boolean canTakeFastPath = object instanceof RealmObjectProxy && !RealmObject.isFrozen(object);
        if (canTakeFastPath) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // A managed object from another thread is refused here, before its data would be
                // read.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException(NativeStrings.getString("}~u}\u007f"));
                }
                // Same file path means the object is already stored in this realm, so it is
                // returned as is, with no copy.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache makes an object seen earlier in the same call chain map to one stored result
        // instead of being stored twice.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (TaskInfo) cachedRealmObject;
        }

        com_brametia_app_model_response_TaskInfoRealmProxy realmObject = null;
        if (update) {
            Table table = realm.getTable(TaskInfo.class);
            long pkColumnKey = columnInfo.installationIdColKey;
            String value = ((com_brametia_app_model_response_TaskInfoRealmProxyInterface) object).realmGet$installationId();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            // When a row already has this key, a proxy for it is cached before its fields are
            // updated. With no match, update is reset to false, so the object is inserted as new
            // by copy.
            if (rowIndex != Table.NO_MATCH) {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_brametia_app_model_response_TaskInfoRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                update = false;
            }
        }

        if (update) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Gathers all three values, including the key, in an OsObjectBuilder, and createNewObject then
     * makes the row in a single step.
     */
    public static TaskInfo copy(Realm realm, TaskInfoColumnInfo columnInfo, TaskInfo newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (TaskInfo) cachedRealmObject;
        }

        com_brametia_app_model_response_TaskInfoRealmProxyInterface realmObjectSource = (com_brametia_app_model_response_TaskInfoRealmProxyInterface) newObject;

        Table table = realm.getTable(TaskInfo.class);
        // The flags are passed to the builder and decide how values are written; this method does
        // not look at them.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.installationIdColKey, realmObjectSource.realmGet$installationId());
        builder.addString(columnInfo.signatureAfterColKey, realmObjectSource.realmGet$signatureAfter());
        builder.addString(columnInfo.installedStatusColKey, realmObjectSource.realmGet$installedStatus());

        // Create the underlying object and cache it.
        com_brametia_app_model_response_TaskInfoRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes the object's fields into the table directly through native calls, creates no proxy,
     * and returns the object key of the row. A managed, unfrozen object from the same realm is not
     * written again; its own key is returned.
     */
    public static long insert(Realm realm, TaskInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(TaskInfo.class);
        long tableNativePtr = table.getNativePtr();
        TaskInfoColumnInfo columnInfo = (TaskInfoColumnInfo) realm.getSchema().getColumnInfo(TaskInfo.class);
        long pkColumnKey = columnInfo.installationIdColKey;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((com_brametia_app_model_response_TaskInfoRealmProxyInterface) object).realmGet$installationId();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Plain insert never overwrites: a matching key, including null matching null, raises the
        // duplicate primary key exception rather than reusing the row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index goes into the cache before the fields are set, so callers can find the
        // object even though its columns are written afterwards.
        cache.put(object, rowIndex);
        String realmGet$signatureAfter = ((com_brametia_app_model_response_TaskInfoRealmProxyInterface) object).realmGet$signatureAfter();
        // Null values are skipped because a newly created row leaves these nullable columns empty.
        if (realmGet$signatureAfter != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.signatureAfterColKey, rowIndex, realmGet$signatureAfter, false);
        }
        String realmGet$installedStatus = ((com_brametia_app_model_response_TaskInfoRealmProxyInterface) object).realmGet$installedStatus();
        if (realmGet$installedStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.installedStatusColKey, rowIndex, realmGet$installedStatus, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert that resolves the table and column keys once for all objects. Objects
     * already in the cache are skipped; same-realm managed objects are cached under their existing
     * key and not rewritten.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(TaskInfo.class);
        long tableNativePtr = table.getNativePtr();
        TaskInfoColumnInfo columnInfo = (TaskInfoColumnInfo) realm.getSchema().getColumnInfo(TaskInfo.class);
        long pkColumnKey = columnInfo.installationIdColKey;
        TaskInfo object = null;
        while (objects.hasNext()) {
            object = (TaskInfo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((com_brametia_app_model_response_TaskInfoRealmProxyInterface) object).realmGet$installationId();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$signatureAfter = ((com_brametia_app_model_response_TaskInfoRealmProxyInterface) object).realmGet$signatureAfter();
                if (realmGet$signatureAfter != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.signatureAfterColKey, rowIndex, realmGet$signatureAfter, false);
                }
                String realmGet$installedStatus = ((com_brametia_app_model_response_TaskInfoRealmProxyInterface) object).realmGet$installedStatus();
                if (realmGet$installedStatus != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.installedStatusColKey, rowIndex, realmGet$installedStatus, false);
                }
            }
        }
    }

    /**
     * Same as insert, except that an existing row with the same key is reused and overwritten
     * instead of causing an error.
     */
    public static long insertOrUpdate(Realm realm, TaskInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(TaskInfo.class);
        long tableNativePtr = table.getNativePtr();
        TaskInfoColumnInfo columnInfo = (TaskInfoColumnInfo) realm.getSchema().getColumnInfo(TaskInfo.class);
        long pkColumnKey = columnInfo.installationIdColKey;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((com_brametia_app_model_response_TaskInfoRealmProxyInterface) object).realmGet$installationId();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        // Here null is written explicitly, unlike in insert, because a reused row may still hold
        // an old value that has to be cleared.
        String realmGet$signatureAfter = ((com_brametia_app_model_response_TaskInfoRealmProxyInterface) object).realmGet$signatureAfter();
        if (realmGet$signatureAfter != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.signatureAfterColKey, rowIndex, realmGet$signatureAfter, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.signatureAfterColKey, rowIndex, false);
        }
        String realmGet$installedStatus = ((com_brametia_app_model_response_TaskInfoRealmProxyInterface) object).realmGet$installedStatus();
        if (realmGet$installedStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.installedStatusColKey, rowIndex, realmGet$installedStatus, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.installedStatusColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same caching and same-realm shortcut as the batch
     * insert, and explicit nulls for an overwritten row.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(TaskInfo.class);
        long tableNativePtr = table.getNativePtr();
        TaskInfoColumnInfo columnInfo = (TaskInfoColumnInfo) realm.getSchema().getColumnInfo(TaskInfo.class);
        long pkColumnKey = columnInfo.installationIdColKey;
        TaskInfo object = null;
        while (objects.hasNext()) {
            object = (TaskInfo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((com_brametia_app_model_response_TaskInfoRealmProxyInterface) object).realmGet$installationId();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$signatureAfter = ((com_brametia_app_model_response_TaskInfoRealmProxyInterface) object).realmGet$signatureAfter();
                if (realmGet$signatureAfter != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.signatureAfterColKey, rowIndex, realmGet$signatureAfter, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.signatureAfterColKey, rowIndex, false);
                }
                String realmGet$installedStatus = ((com_brametia_app_model_response_TaskInfoRealmProxyInterface) object).realmGet$installedStatus();
                if (realmGet$installedStatus != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.installedStatusColKey, rowIndex, realmGet$installedStatus, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.installedStatusColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Copies the three values into an unmanaged TaskInfo. The cache tracks the smallest depth at
     * which each source was copied, so a source reached again more shallowly is filled again and
     * its minDepth is lowered.
     */
    public static TaskInfo createDetachedCopy(TaskInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Returns null beyond the depth limit; with currentDepth 2 and maxDepth 1, for example,
        // nothing is copied.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        TaskInfo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new TaskInfo();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reached again at the same or a greater depth, for example currentDepth 3 with
            // minDepth 1, the earlier copy is returned untouched. At currentDepth 1 with minDepth
            // 3 it is filled again and minDepth becomes 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (TaskInfo) cachedObject.object;
            }
            unmanagedObject = (TaskInfo) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_brametia_app_model_response_TaskInfoRealmProxyInterface unmanagedCopy = (com_brametia_app_model_response_TaskInfoRealmProxyInterface) unmanagedObject;
        com_brametia_app_model_response_TaskInfoRealmProxyInterface realmSource = (com_brametia_app_model_response_TaskInfoRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedCopy.realmSet$installationId(realmSource.realmGet$installationId());
        unmanagedCopy.realmSet$signatureAfter(realmSource.realmGet$signatureAfter());
        unmanagedCopy.realmSet$installedStatus(realmSource.realmGet$installedStatus());
        return unmanagedObject;
    }

    /**
     * Puts all three source values, the key included, into a builder and writes them over the row
     * that realmObject already proxies; the returned object is that same managed proxy.
     */
    static TaskInfo update(Realm realm, TaskInfoColumnInfo columnInfo, TaskInfo realmObject, TaskInfo newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_brametia_app_model_response_TaskInfoRealmProxyInterface realmObjectTarget = (com_brametia_app_model_response_TaskInfoRealmProxyInterface) realmObject;
        com_brametia_app_model_response_TaskInfoRealmProxyInterface realmObjectSource = (com_brametia_app_model_response_TaskInfoRealmProxyInterface) newObject;
        Table table = realm.getTable(TaskInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.installationIdColKey, realmObjectSource.realmGet$installationId());
        builder.addString(columnInfo.signatureAfterColKey, realmObjectSource.realmGet$signatureAfter());
        builder.addString(columnInfo.installedStatusColKey, realmObjectSource.realmGet$installedStatus());
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Reads through the accessors, so it reflects the current row, and a null field is shown with
     * a fixed placeholder text.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object, for instance one whose row was deleted, gets a fixed text and skips
        // the accessors that would throw.
        if (!RealmObject.isValid(this)) {
            return NativeStrings.getString("}~pt}");
        }
        StringBuilder stringBuilder = new StringBuilder(NativeStrings.getString("}~{tz"));
        stringBuilder.append(NativeStrings.getString("}~{{r")).append(realmGet$installationId() != null ? realmGet$installationId() : NativeStrings.getString("yzu")).append(NativeStrings.getString("\u007f{s")).append(NativeStrings.getString("yrw"));
        stringBuilder.append(NativeStrings.getString("}~{t{")).append(realmGet$signatureAfter() != null ? realmGet$signatureAfter() : NativeStrings.getString("yzu")).append(NativeStrings.getString("\u007f{s")).append(NativeStrings.getString("yrw"));
        stringBuilder.append(NativeStrings.getString("}~{ty")).append(realmGet$installedStatus() != null ? realmGet$installedStatus() : NativeStrings.getString("yzu")).append(NativeStrings.getString("\u007f{s")).append(NativeStrings.getString("y|s"));
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Derived from realm path, table name and object key, so two proxies over the same row in the
     * same file hash alike, which equals needs.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int: for a key of 5 this yields 5, and for 4294967297 the
        // high and low halves cancel, giving 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only for the same class, realm file, frozen state, realm version,
     * table name and object key, so identical field values in different rows are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_brametia_app_model_response_TaskInfoRealmProxy aTaskInfo = (com_brametia_app_model_response_TaskInfoRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aTaskInfo.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Comparing version IDs makes proxies from different snapshots of the same file, such as a
        // frozen one and a live one, compare unequal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aTaskInfo.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aTaskInfo.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Returns the class name used to look up the schema, the same value that TaskInfoColumnInfo
     * passes to getObjectSchemaInfo.
     */
    public static String getSimpleClassName() {
        return NativeStrings.getString("}~p}s");
    }

    /**
     * Holds the internal class name as a constant that can be read without loading the proxy's
     * schema setup.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "TaskInfo";
    }
}
