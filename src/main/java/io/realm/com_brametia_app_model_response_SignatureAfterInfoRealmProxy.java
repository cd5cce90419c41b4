/*
 * Binds the SignatureAfterInfo model to a Realm table with two string columns, the first declared
 * as a nullable primary key. A managed instance can only be built after a thread-local object
 * context has been filled in. So every construction site sets that context, calls the no-argument
 * constructor (which leads to realm$injectObjectContext reading it) and then clears it. The static
 * helpers write objects into the realm in several ways: copyOrUpdate choosing between copy and
 * update, direct native inserts, JSON objects or streams, and detached copies. Each consults a
 * per-call identity cache so one source object maps to one row. Accessors read and write the bound
 * Row, and equality and hashing depend on the realm path, table name and object key.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.brametia.app.model.response.SignatureAfterInfo;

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
 * Extends the model so a managed proxy can be handed out wherever a SignatureAfterInfo is
 * expected, with its accessors overridden to go through the bound row instead of plain fields.
 */
public class com_brametia_app_model_response_SignatureAfterInfoRealmProxy extends SignatureAfterInfo
    implements RealmObjectProxy, com_brametia_app_model_response_SignatureAfterInfoRealmProxyInterface {

    /**
     * Holds the column keys resolved from the live schema; the super(2) call sizes the base info
     * for the two columns this class tracks.
     */
    static final class SignatureAfterInfoColumnInfo extends ColumnInfo {
        long installationIdColKey;
        long signatureAfterColKey;

        /**
         * The names passed here must name the same properties registered in
         * createExpectedObjectSchemaInfo, or the keys would not point at the declared columns.
         */
        SignatureAfterInfoColumnInfo(OsSchemaInfo schemaInfo) {
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo(NativeStrings.getString("}~p}r"));
            installationIdColKey = addColumnDetails(NativeStrings.getString("y{zt"), NativeStrings.getString("y{zt"), objectSchemaInfo);
            signatureAfterColKey = addColumnDetails(NativeStrings.getString("}~{{~"), NativeStrings.getString("}~{{~"), objectSchemaInfo);
        }

        /**
         * Used by copy(boolean): the base constructor receives the mutable flag, then copy(src,
         * this) fills in the two keys, which would otherwise stay at 0 in the new instance.
         */
        SignatureAfterInfoColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new SignatureAfterInfoColumnInfo(this, mutable);
        }

        /**
         * Copies each key field by field, so any column added to this class also needs a line here
         * or copies would keep key 0 for it.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final SignatureAfterInfoColumnInfo src = (SignatureAfterInfoColumnInfo) rawSrc;
            final SignatureAfterInfoColumnInfo dst = (SignatureAfterInfoColumnInfo) rawDst;
            dst.installationIdColKey = src.installationIdColKey;
            dst.signatureAfterColKey = src.signatureAfterColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and returned by getExpectedObjectSchemaInfo, so every caller
     * shares the same schema description.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs; every accessor below assumes
     * they are set.
     */
    private SignatureAfterInfoColumnInfo columnInfo;
    private ProxyState<SignatureAfterInfo> proxyState;

    /**
     * proxyState must already be non-null when this line runs, which is why callers fill the
     * thread-local context first. Marking construction finished switches the setters from their
     * under-construction path to normal validated writes.
     */
    com_brametia_app_model_response_SignatureAfterInfoRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (SignatureAfterInfoColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<SignatureAfterInfo>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$installationId() {
        // Validates the realm before touching the row so use on a closed realm or the wrong thread
        // fails here instead of inside native code.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.installationIdColKey);
    }

    @Override
    public void realmSet$installationId(String value) {
        // While the proxy is being built the row already carries its primary key, so the call is
        // ignored; after construction every call ends in the RealmException below.
        if (proxyState.isUnderConstruction()) {
            return;
        }
        // The primary key of a managed object cannot be changed.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException(NativeStrings.getString("}~{{|"));
    }

    @Override
    public String realmGet$signatureAfter() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.signatureAfterColKey);
    }

    @Override
    public void realmSet$signatureAfter(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Null is stored as a real null rather than rejected, because the schema declares this
            // column as not required.
            if (value == null) {
                row.getTable().setNull(columnInfo.signatureAfterColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.signatureAfterColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.signatureAfterColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.signatureAfterColKey, value);
    }

    /**
     * Declares two persisted string properties: the first with the primary-key flag set, the
     * second without it. Neither is indexed or required, which is why both the key lookups and the
     * setters handle null values.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NativeStrings.getString("x\u007fu"), NativeStrings.getString("}~p}r"), false, 2, 0);
        builder.addPersistedProperty(NativeStrings.getString("x\u007fu"), NativeStrings.getString("y{zt"), RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty(NativeStrings.getString("x\u007fu"), NativeStrings.getString("}~{{~"), RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the expected object schema information for the SignatureAfterInfo class.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        // Returns the shared instance built at class load instead of rebuilding it on each call.
        return expectedObjectSchemaInfo;
    }

    /**
     * Returns the SignatureAfterInfoColumnInfo, which is used to access all properties in the class.
     */
    public static SignatureAfterInfoColumnInfo createColumnInfo(OsSchemaInfo osSchemaInfo) {
        // Each call resolves fresh column keys against the given schema; nothing is cached here.
        return new SignatureAfterInfoColumnInfo(osSchemaInfo);
    }

    /**
     * The internal class name used by Realm.
     */
    public static String getSimpleClassName() {
        // The same string is used as the class name looked up in the schema inside
        // SignatureAfterInfoColumnInfo.
        return NativeStrings.getString("}~p}r");
    }

    /**
     * Creates an instance of the object as a managed object in Realm. The 'json' must include
     * a primary key unless an existing object is updated.
     */
    public static SignatureAfterInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update) throws JSONException {
        // With update true, a row whose primary key matches the JSON value is reused; a JSON null
        // key is matched with findFirstNull. Otherwise, or when no row matches, a new object is
        // created with that key. A JSON object lacking the key entirely is rejected with
        // IllegalArgumentException. The second field is written only when its key is present, so
        // an update leaves the stored value untouched when the key is absent and clears it when
        // the key is an explicit null.
        List<String> excludeFields = Collections.<String> emptyList();
        SignatureAfterInfo obj = null;
        if (update) {
            Table table = realm.getTable(SignatureAfterInfo.class);
            long pkColumnKey = ((SignatureAfterInfoColumnInfo) realm.getSchema().getColumnInfo(SignatureAfterInfo.class)).installationIdColKey;
            long rowIndex;
            if (json.isNull(NativeStrings.getString("y{zt"))) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString(NativeStrings.getString("y{zt")));
            }
            // -1 means no row holds this key, leaving obj null so the creation branch below runs.
            if (rowIndex != -1L) {
                // The proxy picks up this row through the thread-local context; the default-value
                // flag is false because the row already exists.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(SignatureAfterInfo.class), false, Collections.emptyList());
                    obj = new io.realm.com_brametia_app_model_response_SignatureAfterInfoRealmProxy();
                } finally {
                    // Clearing in finally keeps a failed construction from leaving this row in the
                    // context for the next proxy built on this thread.
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            if (json.has(NativeStrings.getString("y{zt"))) {
                if (json.isNull(NativeStrings.getString("y{zt"))) {
                    // An explicit JSON null becomes a null primary key; the third argument true
                    // lets the new object accept default values.
                    obj = (io.realm.com_brametia_app_model_response_SignatureAfterInfoRealmProxy) realm.createObjectInternal(SignatureAfterInfo.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_brametia_app_model_response_SignatureAfterInfoRealmProxy) realm.createObjectInternal(SignatureAfterInfo.class, json.getString(NativeStrings.getString("y{zt")), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException(NativeStrings.getString("}~{{}"));
            }
        }
        // By now obj is managed, so this setter takes the validated write path and stores straight
        // into the row.
        final com_brametia_app_model_response_SignatureAfterInfoRealmProxyInterface objProxy = (com_brametia_app_model_response_SignatureAfterInfoRealmProxyInterface) obj;
        if (json.has(NativeStrings.getString("}~{{~"))) {
            if (json.isNull(NativeStrings.getString("}~{{~"))) {
                objProxy.realmSet$signatureAfter(null);
            } else {
                objProxy.realmSet$signatureAfter((String) json.getString(NativeStrings.getString("}~{{~")));
            }
        }
        return obj;
    }

    /**
     * Creates a new object instance, populates it from a JsonReader and copies it into Realm.
     */
    public static SignatureAfterInfo createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // obj is a plain unmanaged instance, so the setters below only fill it in memory and
        // nothing reaches the realm until copyToRealmOrUpdate.
        SignatureAfterInfo obj = new SignatureAfterInfo();
        final com_brametia_app_model_response_SignatureAfterInfoRealmProxyInterface objProxy = (com_brametia_app_model_response_SignatureAfterInfoRealmProxyInterface) obj;
        reader.beginObject();
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            // An explicit null still counts as a present primary key, so {"key": null} passes the
            // check below while an object missing the key is rejected.
            if (name.equals(NativeStrings.getString("y{zt"))) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$installationId(null);
                } else {
                    objProxy.realmSet$installationId((String) reader.nextString());
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals(NativeStrings.getString("}~{{~"))) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$signatureAfter(null);
                } else {
                    objProxy.realmSet$signatureAfter((String) reader.nextString());
                }
            } else {
                // Keys that match neither property are skipped value and all, so extra fields in
                // the stream are tolerated.
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException(NativeStrings.getString("}~{{}"));
        }
        // Because this is an "or update" copy, a stream whose key already exists overwrites that
        // row instead of failing.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Binds a new proxy to an existing row through the thread-local context, and clears the
     * context once the constructor has read it.
     */
    static com_brametia_app_model_response_SignatureAfterInfoRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(SignatureAfterInfo.class), false, Collections.emptyList());
        com_brametia_app_model_response_SignatureAfterInfoRealmProxy obj = new io.realm.com_brametia_app_model_response_SignatureAfterInfoRealmProxy();
        objectContext.clear();
        return obj;
    }

    public static SignatureAfterInfo copyOrUpdate(Realm realm, SignatureAfterInfoColumnInfo columnInfo, SignatureAfterInfo object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live proxy from the same realm file is returned as it is, so nothing is copied. A
        // proxy owned by another thread is refused, and a frozen one falls through and is copied
        // like an unmanaged object.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedProxy = (RealmObjectProxy) object;
            if (cachedProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedProxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException(NativeStrings.getString("}~u}\u007f"));
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the proxies already produced during this call, so the
        // same object met twice yields the same managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (SignatureAfterInfo) cachedRealmObject;
        }

        com_brametia_app_model_response_SignatureAfterInfoRealmProxy realmObject = null;
        // update is downgraded to false when no row holds the key. For example, a source whose key
        // is absent from the table goes through copy and gets a new row, while one whose key is
        // found is bound to that row and then overwritten through update.
        if (update) {
            Table table = realm.getTable(SignatureAfterInfo.class);
            long pkColumnKey = columnInfo.installationIdColKey;
            long rowIndex;
            String value = ((com_brametia_app_model_response_SignatureAfterInfoRealmProxyInterface) object).realmGet$installationId();
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            if (rowIndex == -1L) {
                update = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.emptyList());
                    realmObject = new io.realm.com_brametia_app_model_response_SignatureAfterInfoRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update is true here only if a row was found above, so realmObject is non-null whenever
        // update runs.
        return (update) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static SignatureAfterInfo copy(Realm realm, SignatureAfterInfoColumnInfo columnInfo, SignatureAfterInfo newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A hit means this object was already written during the current operation, so the
        // existing proxy is returned rather than creating a second row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SignatureAfterInfo) cachedRealmObject;
        }

        com_brametia_app_model_response_SignatureAfterInfoRealmProxyInterface realmObjectSource = (com_brametia_app_model_response_SignatureAfterInfoRealmProxyInterface) newObject;

        Table table = realm.getTable(SignatureAfterInfo.class);
        // Both column values are gathered in the builder and written in a single createNewObject
        // call; the import flags decide how the builder treats the values.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addString(columnInfo.installationIdColKey, realmObjectSource.realmGet$installationId());
        builder.addString(columnInfo.signatureAfterColKey, realmObjectSource.realmGet$signatureAfter());

        com_brametia_app_model_response_SignatureAfterInfoRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Caching before returning lets later references to the same source object within this
        // operation resolve to this copy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    public static long insert(Realm realm, SignatureAfterInfo object, Map<RealmModel, Long> cache) {
        // An object already managed by this realm file is not inserted again; its existing object
        // key is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(SignatureAfterInfo.class);
        long tableNativePtr = table.getNativePtr();
        SignatureAfterInfoColumnInfo columnInfo = (SignatureAfterInfoColumnInfo) realm.getSchema().getColumnInfo(SignatureAfterInfo.class);
        long pkColumnKey = columnInfo.installationIdColKey;
        long rowIndex;
        Object primaryKeyValue = ((com_brametia_app_model_response_SignatureAfterInfoRealmProxyInterface) object).realmGet$installationId();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
        }
        // A key that is not yet in the table gets a new row created with it; any existing match
        // makes plain insert throw through throwDuplicatePrimaryKeyException.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$signatureAfter = ((com_brametia_app_model_response_SignatureAfterInfoRealmProxyInterface) object).realmGet$signatureAfter();
        // Only a non-null value is written, so a null leaves the freshly created row's column as
        // it was created.
        if (realmGet$signatureAfter != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.signatureAfterColKey, rowIndex, realmGet$signatureAfter, false);
        }
        return rowIndex;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(SignatureAfterInfo.class);
        long tableNativePtr = table.getNativePtr();
        SignatureAfterInfoColumnInfo columnInfo = (SignatureAfterInfoColumnInfo) realm.getSchema().getColumnInfo(SignatureAfterInfo.class);
        long pkColumnKey = columnInfo.installationIdColKey;
        SignatureAfterInfo object = null;
        while (objects.hasNext()) {
            object = (SignatureAfterInfo) objects.next();
            // Objects already in the cache are skipped, so an iterator that repeats an object
            // inserts it once instead of hitting the duplicate-key check.
            if(cache.containsKey(object)) {
                continue;
            }
            // Objects already managed by this realm are recorded with their own key rather than
            // inserted.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long rowIndex;
            Object primaryKeyValue = ((com_brametia_app_model_response_SignatureAfterInfoRealmProxyInterface) object).realmGet$installationId();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                // The first duplicate key stops the batch with an exception, and rows inserted
                // earlier in the loop are not undone here.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$signatureAfter = ((com_brametia_app_model_response_SignatureAfterInfoRealmProxyInterface) object).realmGet$signatureAfter();
            if (realmGet$signatureAfter != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.signatureAfterColKey, rowIndex, realmGet$signatureAfter, false);
            }
        }
    }

    public static long insertOrUpdate(Realm realm, SignatureAfterInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(SignatureAfterInfo.class);
        long tableNativePtr = table.getNativePtr();
        SignatureAfterInfoColumnInfo columnInfo = (SignatureAfterInfoColumnInfo) realm.getSchema().getColumnInfo(SignatureAfterInfo.class);
        long pkColumnKey = columnInfo.installationIdColKey;
        long rowIndex;
        Object primaryKeyValue = ((com_brametia_app_model_response_SignatureAfterInfoRealmProxyInterface) object).realmGet$installationId();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
        }
        // Unlike insert, a matching row is reused rather than treated as a duplicate, and its
        // column is overwritten below.
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$signatureAfter = ((com_brametia_app_model_response_SignatureAfterInfoRealmProxyInterface) object).realmGet$signatureAfter();
        if (realmGet$signatureAfter != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.signatureAfterColKey, rowIndex, realmGet$signatureAfter, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.signatureAfterColKey, rowIndex, false);
        }
        return rowIndex;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(SignatureAfterInfo.class);
        long tableNativePtr = table.getNativePtr();
        SignatureAfterInfoColumnInfo columnInfo = (SignatureAfterInfoColumnInfo) realm.getSchema().getColumnInfo(SignatureAfterInfo.class);
        long pkColumnKey = columnInfo.installationIdColKey;
        SignatureAfterInfo object = null;
        while (objects.hasNext()) {
            object = (SignatureAfterInfo) objects.next();
            // Same skip rules as the batch insert: cached objects and objects already managed by
            // this realm are not written again.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long rowIndex;
            Object primaryKeyValue = ((com_brametia_app_model_response_SignatureAfterInfoRealmProxyInterface) object).realmGet$installationId();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
            }
            // A missing key creates the row; an existing key falls through and the row is
            // overwritten.
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$signatureAfter = ((com_brametia_app_model_response_SignatureAfterInfoRealmProxyInterface) object).realmGet$signatureAfter();
            if (realmGet$signatureAfter != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.signatureAfterColKey, rowIndex, realmGet$signatureAfter, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.signatureAfterColKey, rowIndex, false);
            }
        }
    }

    public static SignatureAfterInfo createDetachedCopy(SignatureAfterInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Depth limits how deep the copy goes: with maxDepth 0, a call at depth 0 copies the
        // object while a call at depth 1 returns null. A null source also returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        SignatureAfterInfo unmanagedObject;
        // The first visit creates the unmanaged copy and records the depth at which it was made.
        if (cachedObject == null) {
            unmanagedObject = new SignatureAfterInfo();
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
        } else {
            // A repeat visit at the same or a deeper depth reuses the earlier copy. A shallower
            // visit, for example depth 0 after an earlier depth 2, refills the same instance and
            // lowers minDepth, since a shallower visit may allow more to be copied.
            if (currentDepth >= cachedObject.minDepth) {
                return (SignatureAfterInfo)cachedObject.object;
            }
            unmanagedObject = (SignatureAfterInfo) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_brametia_app_model_response_SignatureAfterInfoRealmProxyInterface unmanagedCopy = (com_brametia_app_model_response_SignatureAfterInfoRealmProxyInterface) unmanagedObject;
        com_brametia_app_model_response_SignatureAfterInfoRealmProxyInterface realmSource = (com_brametia_app_model_response_SignatureAfterInfoRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of installationId
        unmanagedCopy.realmSet$installationId(realmSource.realmGet$installationId());

        // Deep copy of signatureAfter
        unmanagedCopy.realmSet$signatureAfter(realmSource.realmGet$signatureAfter());

        return unmanagedObject;
    }

    static SignatureAfterInfo update(Realm realm, SignatureAfterInfoColumnInfo columnInfo, SignatureAfterInfo realmObject, SignatureAfterInfo newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_brametia_app_model_response_SignatureAfterInfoRealmProxyInterface realmObjectTarget = (com_brametia_app_model_response_SignatureAfterInfoRealmProxyInterface) realmObject;
        com_brametia_app_model_response_SignatureAfterInfoRealmProxyInterface realmObjectSource = (com_brametia_app_model_response_SignatureAfterInfoRealmProxyInterface) newObject;
        Table table = realm.getTable(SignatureAfterInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // The primary key is written too, but it carries the value used to find this row in
        // copyOrUpdate, so the key stays unchanged.
        builder.addString(columnInfo.installationIdColKey, realmObjectSource.realmGet$installationId());
        builder.addString(columnInfo.signatureAfterColKey, realmObjectSource.realmGet$signatureAfter());
        // Applies the gathered values to the existing row with that key instead of creating a new
        // one.
        builder.updateExistingTopLevelObject();
        // The existing managed proxy is returned, so callers keep the instance already placed in
        // the cache by copyOrUpdate.
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object, such as one that was deleted, gets a fixed string, so none of the
        // getters below run on it.
        if (!RealmObject.isValid(this)) {
            return NativeStrings.getString("}~pt}");
        }
        StringBuilder stringBuilder = new StringBuilder(NativeStrings.getString("}~{{s"));
        // Each null value is printed as a fixed placeholder string rather than passed to append.
        stringBuilder.append(NativeStrings.getString("}~{{r")).append(realmGet$installationId() != null ? realmGet$installationId() : NativeStrings.getString("yzu")).append(NativeStrings.getString("\u007f{s"));
        stringBuilder.append(NativeStrings.getString("yrw")).append(NativeStrings.getString("}~{t{")).append(realmGet$signatureAfter() != null ? realmGet$signatureAfter() : NativeStrings.getString("yzu")).append(NativeStrings.getString("\u007f{s"));
        stringBuilder.append(NativeStrings.getString("y|s"));
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash combines the realm file path, table name and object key, so two proxies of one
        // row in the same file hash alike.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XORing its halves. For example, key 5 gives 5, and
        // key 2^32+1 gives 2^32, which becomes 0 when cast to int.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only proxies of exactly this class can be equal; an unmanaged SignatureAfterInfo with
        // the same values never is.
        if (o == null || getClass() != o.getClass()) return false;

        com_brametia_app_model_response_SignatureAfterInfoRealmProxy aSignatureAfterInfo = (com_brametia_app_model_response_SignatureAfterInfoRealmProxy)o;

        BaseRealm otherRealm = aSignatureAfterInfo.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path = thisRealm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // Two proxies of the same row are still unequal if one is frozen and the other is not, or
        // if their realms sit at different versions.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aSignatureAfterInfo.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Reached only when path, frozen state, version and table all match, so the object key
        // alone decides the result.
        if (proxyState.getRow$realm().getObjectKey() != aSignatureAfterInfo.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }


    /**
     * Exposes the model's class name as a compile-time constant; getSimpleClassName instead
     * returns the name resolved through NativeStrings.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "SignatureAfterInfo";
    }
}
