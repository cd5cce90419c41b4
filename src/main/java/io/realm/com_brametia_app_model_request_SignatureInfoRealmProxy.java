/*
 * Binds the SignatureInfo model to a Realm table with two string columns: a primary-key id column
 * and a nullable data column. The column keys are resolved once into SignatureInfoColumnInfo and
 * read by every accessor. Each proxy instance is tied to one row through a ProxyState, filled from
 * the thread's object context, which callers set just before constructing a proxy and clear right
 * after. The static methods bring objects in from JSON objects, JSON streams or unmanaged
 * instances, creating a row or updating the row with the same id, and createDetachedCopy copies a
 * managed row back out. Equality and hashing use the realm path, table name and object key, not
 * the field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.brametia.app.model.request.SignatureInfo;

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

public class com_brametia_app_model_request_SignatureInfoRealmProxy extends SignatureInfo
        implements RealmObjectProxy, com_brametia_app_model_request_SignatureInfoRealmProxyInterface {

    /**
     * Holds the native column keys for the id and data columns. Accessors read these keys on every
     * get and set, so they must come from the schema of the realm that owns the row.
     */
    static final class SignatureInfoColumnInfo extends ColumnInfo {
        long signatureIdColKey;
        long signatureDataColKey;

        /**
         * super(2) sizes the base class for exactly two columns. Each addColumnDetails call passes
         * the same looked-up string as both the field name and the column name, and returns the
         * key that the accessors later use.
         */
        SignatureInfoColumnInfo(OsSchemaInfo schemaInfo) {
            super(2);

            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo(NativeStrings.getString("}~p~z"));

            // Store the signatureId column key
            signatureIdColKey = addColumnDetails(NativeStrings.getString("}~z{}"), NativeStrings.getString("}~z{}"), objectSchemaInfo);

            // Store the signatureData column key
            signatureDataColKey = addColumnDetails(NativeStrings.getString("}~z{|"), NativeStrings.getString("}~z{|"), objectSchemaInfo);
        }

        /**
         * super copies the base state and copy(src, this) copies the two keys; without that second
         * step, both keys would stay at 0 in the new instance.
         */
        SignatureInfoColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new SignatureInfoColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final SignatureInfoColumnInfo src = (SignatureInfoColumnInfo) rawSrc;
            final SignatureInfoColumnInfo dst = (SignatureInfoColumnInfo) rawDst;
            dst.signatureIdColKey = src.signatureIdColKey;
            dst.signatureDataColKey = src.signatureDataColKey;
        }
    }


    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "SignatureInfo";
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads, so every call to getExpectedObjectSchemaInfo returns this
     * same instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both this field and proxyState stay null until realm$injectObjectContext runs, and every
     * accessor dereferences them.
     */
    private SignatureInfoColumnInfo columnInfo;
    private ProxyState<SignatureInfo> proxyState;

    com_brametia_app_model_request_SignatureInfoRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call keeps the first binding. The first call reads the thread-local context, so
        // that context must be set on this thread before a proxy is constructed, as
        // newProxyInstance and copyOrUpdate do.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (SignatureInfoColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<SignatureInfo>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$signatureId() {
        // checkIfValid runs before the row is read, so a read through an unusable realm fails here
        // rather than in native code.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.signatureIdColKey);
    }

    @Override
    public void realmSet$signatureId(String value) {
        // While the proxy is under construction, the id is ignored because the row was already
        // created with its key. After construction, any write reaches the throw below after the
        // validity check, so a managed row's primary key cannot be changed through this setter.
        if (proxyState.isUnderConstruction()) {
            // The primary key is only written while the object is being created.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        throw new io.realm.exceptions.RealmException(NativeStrings.getString("}~z{r"));
    }

    @Override
    public String realmGet$signatureData() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.signatureDataColKey);
    }

    @Override
    public void realmSet$signatureData(String value) {
        // During construction, a value is written only when the context accepts default values.
        // The trailing true marks the write as a default value, and a null value goes through
        // setNull.
        if (proxyState.isUnderConstruction()) {
            // default value of the field was already set on model creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // The data column is not required, so null is stored as a real null rather than
            // rejected.
            if (value == null) {
                row.getTable().setNull(columnInfo.signatureDataColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.signatureDataColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        // Outside construction, the realm is checked first, then null clears the column and any
        // other value replaces it.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.signatureDataColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.signatureDataColKey, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares a non-embedded class with room for two persisted properties and no computed
        // ones.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NativeStrings.getString("x\u007fu"), NativeStrings.getString("}~p~z"), false, 2, 0);
        // Arguments: primary key, indexed, required
        builder.addPersistedProperty(NativeStrings.getString("x\u007fu"), NativeStrings.getString("}~z{}"), RealmFieldType.STRING, true, false, false);
        // The data column is neither primary, indexed nor required. The id column above is primary
        // but not required either, which is why every id lookup in this class branches between
        // findFirstNull and findFirstString.
        builder.addPersistedProperty(NativeStrings.getString("x\u007fu"), NativeStrings.getString("}~z{|"), RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the shared instance built at class load.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * The returned keys are valid only for the schema passed in.
     */
    public static SignatureInfoColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SignatureInfoColumnInfo(schemaInfo);
    }

    /**
     * Returns the same looked-up string used as the class name when the column info is built.
     */
    public static String getSimpleClassName() {
        return NativeStrings.getString("}~p~z");
    }

    /**
     * With update set, looks up the row whose id matches the JSON and wraps it in a proxy.
     * Otherwise, or when no row matches, it creates a row keyed by that id. The data field is then
     * written only if the JSON contains it. For example, with update true and a JSON object
     * holding only an id that matches an existing row, the stored data is left unchanged.
     */
    public static SignatureInfo createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        com_brametia_app_model_request_SignatureInfoRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(SignatureInfo.class);
            SignatureInfoColumnInfo columnInfo = (SignatureInfoColumnInfo) realm.getSchema().getColumnInfo(SignatureInfo.class);
            long pkColumnKey = columnInfo.signatureIdColKey;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is true both for an explicit null and for a missing key, so in
            // update mode a JSON object without an id searches for the row with a null id instead
            // of failing.
            if (json.isNull(NativeStrings.getString("}~z{}"))) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString(NativeStrings.getString("}~z{}")));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Default values are turned off for an existing row. The finally block clears
                    // the context even if construction throws, so later proxies on this thread
                    // cannot pick up this row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(SignatureInfo.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_brametia_app_model_request_SignatureInfoRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Creation needs the id key to be present; a JSON object without it fails with
            // IllegalArgumentException.
            if (!json.has(NativeStrings.getString("}~z{}"))) {
                throw new IllegalArgumentException(NativeStrings.getString("}~z{s"));
            }
            if (json.isNull(NativeStrings.getString("}~z{}"))) {
                // createObjectInternal is given the key directly, which is why
                // realmSet$signatureId ignores its value while the proxy is under construction.
                obj = (com_brametia_app_model_request_SignatureInfoRealmProxy) realm.createObjectInternal(SignatureInfo.class, null, true, excludeFields);
            } else {
                obj = (com_brametia_app_model_request_SignatureInfoRealmProxy) realm.createObjectInternal(SignatureInfo.class, json.getString(NativeStrings.getString("}~z{}")), true, excludeFields);
            }
        }

        com_brametia_app_model_request_SignatureInfoRealmProxyInterface objProxy = (com_brametia_app_model_request_SignatureInfoRealmProxyInterface) obj;
        // Checking has first means a missing field leaves the current value alone, while an
        // explicit null clears it.
        if (json.has(NativeStrings.getString("}~z{|"))) {
            if (json.isNull(NativeStrings.getString("}~z{|"))) {
                objProxy.realmSet$signatureData(null);
            } else {
                objProxy.realmSet$signatureData(json.getString(NativeStrings.getString("}~z{|")));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object into an unmanaged SignatureInfo, skipping unknown names, then hands it
     * to copyToRealmOrUpdate, so an existing row with the same id is updated. A missing id is
     * reported only after the whole object has been consumed. A data field left out of the stream
     * keeps the unmanaged instance's initial value, and that value is written as well.
     */
    public static SignatureInfo createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        final SignatureInfo obj = new SignatureInfo();
        com_brametia_app_model_request_SignatureInfoRealmProxyInterface objProxy = (com_brametia_app_model_request_SignatureInfoRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals(NativeStrings.getString("}~z{}"))) {
                // JsonReader.nextString throws on a NULL token, so the null is consumed with
                // skipValue and the field is set to null explicitly.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$signatureId(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$signatureId(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals(NativeStrings.getString("}~z{|"))) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$signatureData(reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$signatureData(null);
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException(NativeStrings.getString("}~z{s"));
        }
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Sets the thread context to the row, builds the proxy (whose injection reads that context),
     * then clears the context so later constructions on this thread do not reuse it.
     */
    static com_brametia_app_model_request_SignatureInfoRealmProxy newProxyInstance(BaseRealm otherRealm, Row row) {
        // Default values are not accepted for proxies wrapping an existing row
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(otherRealm, row, otherRealm.getSchema().getColumnInfo(SignatureInfo.class), false, Collections.<String> emptyList());
        com_brametia_app_model_request_SignatureInfoRealmProxy obj = new io.realm.com_brametia_app_model_request_SignatureInfoRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the object unchanged when it is a live, non-frozen proxy of a realm with the same
     * path. It throws if that realm belongs to another thread. Frozen objects and objects from
     * other realms are copied. With update set, a row with the same id is overwritten through
     * update; otherwise copy creates a new row.
     */
    public static SignatureInfo copyOrUpdate(Realm realm, SignatureInfoColumnInfo columnInfo, SignatureInfo object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException(NativeStrings.getString("}~u}\u007f"));
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to the managed object already made for it during this
        // import, so a repeated reference yields the same managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (SignatureInfo) cachedRealmObject;
        }

        com_brametia_app_model_request_SignatureInfoRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(SignatureInfo.class);
            long pkColumnKey = columnInfo.signatureIdColKey;
            String value = ((com_brametia_app_model_request_SignatureInfoRealmProxyInterface) object).realmGet$signatureId();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                // When no row has this id, the code falls back to copy, which creates one even
                // though an update was requested.
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_brametia_app_model_request_SignatureInfoRealmProxy();
                    // The proxy is cached before update runs, so the same source object met again
                    // during this import resolves to this row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Builds both column values into an OsObjectBuilder, creates the row, and wraps it with
     * newProxyInstance. The result is cached under the source object, so later calls with the same
     * source return this copy instead of creating another row.
     */
    public static SignatureInfo copy(Realm realm, SignatureInfoColumnInfo columnInfo, SignatureInfo newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SignatureInfo) cachedRealmObject;
        }

        com_brametia_app_model_request_SignatureInfoRealmProxyInterface realmObjectSource = (com_brametia_app_model_request_SignatureInfoRealmProxyInterface) newObject;

        Table table = realm.getTable(SignatureInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.signatureIdColKey, realmObjectSource.realmGet$signatureId());
        builder.addString(columnInfo.signatureDataColKey, realmObjectSource.realmGet$signatureData());

        // Create the underlying object and cache it
        com_brametia_app_model_request_SignatureInfoRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Returns the existing key for a live proxy of this realm. Otherwise it looks up the id,
     * creates a row keyed by it when none exists, and writes data only when it is non-null. It
     * works through native table calls, with no proxies, and returns the new row's key.
     */
    public static long insert(Realm realm, SignatureInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(SignatureInfo.class);
        long tableNativePtr = table.getNativePtr();
        SignatureInfoColumnInfo columnInfo = (SignatureInfoColumnInfo) realm.getSchema().getColumnInfo(SignatureInfo.class);
        long pkColumnKey = columnInfo.signatureIdColKey;
        String primaryKeyValue = ((com_brametia_app_model_request_SignatureInfoRealmProxyInterface)object).realmGet$signatureId();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // A row with this id already exists, so this throws. For example, inserting two
            // objects whose id is "x" fails on the second one, and the lines below run only for
            // newly created rows.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before data is written, so the cache holds the key even if the write below
        // fails.
        cache.put(object, rowIndex);
        String realmGet$signatureData = ((com_brametia_app_model_request_SignatureInfoRealmProxyInterface)object).realmGet$signatureData();
        if (realmGet$signatureData != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.signatureDataColKey, rowIndex, realmGet$signatureData, false);
        }
        return rowIndex;
    }

    /**
     * The batch form of insert: table, column info and key column are fetched once, and objects
     * already in the cache are skipped, so an object repeated in the iterator is written only
     * once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(SignatureInfo.class);
        long tableNativePtr = table.getNativePtr();
        SignatureInfoColumnInfo columnInfo = (SignatureInfoColumnInfo) realm.getSchema().getColumnInfo(SignatureInfo.class);
        long pkColumnKey = columnInfo.signatureIdColKey;
        SignatureInfo object = null;
        while (objects.hasNext()) {
            object = (SignatureInfo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                    if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // Objects already managed by this realm are recorded with their own key
                        // and never rewritten.
                        cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                String primaryKeyValue = ((com_brametia_app_model_request_SignatureInfoRealmProxyInterface) object).realmGet$signatureId();
                long rowIndex = Table.NO_MATCH;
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
                String realmGet$signatureData = ((com_brametia_app_model_request_SignatureInfoRealmProxyInterface)object).realmGet$signatureData();
                if (realmGet$signatureData != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.signatureDataColKey, rowIndex, realmGet$signatureData, false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same id is reused instead of rejected, and data is
     * always written. For example, if the row holds "abc" and the source's data is null, the row
     * becomes null, whereas insert would leave a new row's data unset.
     */
    public static long insertOrUpdate(Realm realm, SignatureInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(SignatureInfo.class);
        long tableNativePtr = table.getNativePtr();
        SignatureInfoColumnInfo columnInfo = (SignatureInfoColumnInfo) realm.getSchema().getColumnInfo(SignatureInfo.class);
        long pkColumnKey = columnInfo.signatureIdColKey;
        String primaryKeyValue = ((com_brametia_app_model_request_SignatureInfoRealmProxyInterface)object).realmGet$signatureId();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$signatureData = ((com_brametia_app_model_request_SignatureInfoRealmProxyInterface)object).realmGet$signatureData();
        if (realmGet$signatureData != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.signatureDataColKey, rowIndex, realmGet$signatureData, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.signatureDataColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * The batch form of insertOrUpdate: lookups are hoisted out of the loop, objects already in
     * the cache are skipped, and the same create-or-reuse and always-write-data rules apply to
     * each remaining object.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(SignatureInfo.class);
        long tableNativePtr = table.getNativePtr();
        SignatureInfoColumnInfo columnInfo = (SignatureInfoColumnInfo) realm.getSchema().getColumnInfo(SignatureInfo.class);
        long pkColumnKey = columnInfo.signatureIdColKey;
        SignatureInfo object = null;
        while (objects.hasNext()) {
            object = (SignatureInfo) objects.next();
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                    if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                String primaryKeyValue = ((com_brametia_app_model_request_SignatureInfoRealmProxyInterface) object).realmGet$signatureId();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$signatureData = ((com_brametia_app_model_request_SignatureInfoRealmProxyInterface)object).realmGet$signatureData();
                if (realmGet$signatureData != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.signatureDataColKey, rowIndex, realmGet$signatureData, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.signatureDataColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Returns null past maxDepth or for a null input. A cached copy is returned as is when it was
     * made at the same or a shallower depth. When the object is now reached at a shallower depth,
     * the cached instance is refilled and its minDepth is lowered; for example, an object first
     * seen at depth 2 and now at depth 1 is refilled and gets minDepth 1.
     */
    public static SignatureInfo createDetachedCopy(SignatureInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        SignatureInfo unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (SignatureInfo) cachedObject.object;
            }
            unmanagedObject = (SignatureInfo) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new SignatureInfo();
            // The copy is cached before its fields are filled, under the depth at which it was
            // first reached.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        com_brametia_app_model_request_SignatureInfoRealmProxyInterface unmanagedCopy = (com_brametia_app_model_request_SignatureInfoRealmProxyInterface) unmanagedObject;
        com_brametia_app_model_request_SignatureInfoRealmProxyInterface realmSource = (com_brametia_app_model_request_SignatureInfoRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy)realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedCopy.realmSet$signatureId(realmSource.realmGet$signatureId());
        unmanagedCopy.realmSet$signatureData(realmSource.realmGet$signatureData());
        return unmanagedObject;
    }

    /**
     * Puts both source values into a builder and overwrites the existing row through
     * updateExistingTopLevelObject, then returns the proxy that was passed in. The id written
     * equals the row's own id, since copyOrUpdate found the row by that value.
     */
    static  SignatureInfo update(Realm realm, SignatureInfoColumnInfo columnInfo, SignatureInfo realmObject, SignatureInfo newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_brametia_app_model_request_SignatureInfoRealmProxyInterface realmObjectTarget = (com_brametia_app_model_request_SignatureInfoRealmProxyInterface) realmObject;
        com_brametia_app_model_request_SignatureInfoRealmProxyInterface realmObjectSource = (com_brametia_app_model_request_SignatureInfoRealmProxyInterface) newObject;
        Table table = realm.getTable(SignatureInfo.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.signatureIdColKey, realmObjectSource.realmGet$signatureId());
        builder.addString(columnInfo.signatureDataColKey, realmObjectSource.realmGet$signatureData());
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object, such as a deleted row, gets a fixed string, and neither column is
        // read.
        if (!RealmObject.isValid(this)) {
            return NativeStrings.getString("}~pt}");
        }
        // Each column is appended between fixed looked-up strings, and a null value is replaced by
        // a placeholder string.
        StringBuilder stringBuilder = new StringBuilder(NativeStrings.getString("}~zt{")).append(NativeStrings.getString("}~ztz")).append((realmGet$signatureId() != null ? realmGet$signatureId() : NativeStrings.getString("yzu"))).append(NativeStrings.getString("\u007f{s")).append(NativeStrings.getString("yrw")).append(NativeStrings.getString("}~zty")).append((realmGet$signatureData() != null ? realmGet$signatureData() : NativeStrings.getString("yzu"))).append(NativeStrings.getString("\u007f{s")).append(NativeStrings.getString("y|s"));
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        com_brametia_app_model_request_SignatureInfoRealmProxy aSignatureInfo = (com_brametia_app_model_request_SignatureInfoRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aSignatureInfo.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // The same row read through realm instances at different versions is not equal, even if
        // its values did not change.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName1 = proxyState.getRow$realm().getTable().getName();
        String tableName2 = aSignatureInfo.proxyState.getRow$realm().getTable().getName();
        if (tableName1 != null ? !tableName1.equals(tableName2) : tableName2 != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aSignatureInfo.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
