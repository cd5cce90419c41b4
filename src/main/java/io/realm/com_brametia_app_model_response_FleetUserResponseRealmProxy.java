/*
 * Maps the FleetUserResponse model onto Realm's native storage: each proxy instance stands for one
 * table row, and its seven string accessors read and write that row through the column keys held
 * in FleetUserResponseColumnInfo. A proxy is only wired up through newProxyInstance. That method
 * puts the Realm, row and column info into the thread-local object context, where
 * realm$injectObjectContext picks them up while the constructor runs. The static methods bring
 * data in from JSON objects, JSON streams, plain or foreign objects, and bulk iterators, and the
 * bulk paths write native cells directly and record source-to-key mappings in a caller-owned
 * cache. createExpectedObjectSchemaInfo declares the same seven nullable string properties the
 * column info looks up, and createDetachedCopy goes the other way, filling a plain object from a
 * managed row.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.brametia.app.model.response.FleetUserResponse;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import jr.mg.ls.NativeStrings;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Overrides the model's realmGet$/realmSet$ methods so that, on a proxy, every property access
 * goes to the bound row rather than to the object's own fields.
 */
public class com_brametia_app_model_response_FleetUserResponseRealmProxy
        extends FleetUserResponse
        implements
        RealmObjectProxy,
        com_brametia_app_model_response_FleetUserResponseRealmProxyInterface {

    /**
     * Maps each of the seven properties to the long column key passed to the native row and table
     * calls by the accessors and insert paths. Keys come from one schema lookup in the constructor
     * and are carried over verbatim by copy(ColumnInfo, ColumnInfo).
     */
    static final class FleetUserResponseColumnInfo extends ColumnInfo {
        /**
         * Each key field is assigned only in the schema constructor and in copy, so adding a
         * property means a new field here, a line in both of those, and a matching
         * addPersistedProperty call in createExpectedObjectSchemaInfo.
         */
        long fleetIdColKey;
        long groupIdColKey;
        long groupNameColKey;
        long subGroupIdColKey;
        long subGroupNameColKey;
        long userNameColKey;
        long userTokenColKey;

        FleetUserResponseColumnInfo(OsSchemaInfo schemaInfo) {
            // The 7 equals the number of addColumnDetails calls below and sizes the base class's
            // column map.
            super(7);
            // Looks up the table by the same NativeStrings value that getSimpleClassName returns;
            // if that lookup string and the stored class name ever differed, the schema info would
            // not match this model.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo(NativeStrings.getString("}~p}}"));
            // The same string is passed as both the Java-side and the stored property name, so no
            // property is renamed in storage. The key returned here is the one every fleetId
            // accessor and insert path uses.
            fleetIdColKey = this.addColumnDetails(NativeStrings.getString("}~ztx"), NativeStrings.getString("}~ztx"), objectSchemaInfo);
            groupIdColKey = this.addColumnDetails(NativeStrings.getString("}~zt\u007f"), NativeStrings.getString("}~zt\u007f"), objectSchemaInfo);
            groupNameColKey = this.addColumnDetails(NativeStrings.getString("}~zt~"), NativeStrings.getString("}~zt~"), objectSchemaInfo);
            subGroupIdColKey = this.addColumnDetails(NativeStrings.getString("}~zt}"), NativeStrings.getString("}~zt}"), objectSchemaInfo);
            subGroupNameColKey = this.addColumnDetails(NativeStrings.getString("}~zt|"), NativeStrings.getString("}~zt|"), objectSchemaInfo);
            userNameColKey = this.addColumnDetails(NativeStrings.getString("}~zts"), NativeStrings.getString("}~zts"), objectSchemaInfo);
            userTokenColKey = this.addColumnDetails(NativeStrings.getString("}~ztr"), NativeStrings.getString("}~ztr"), objectSchemaInfo);
        }

        /**
         * Used by copy(boolean). After the base class copies its own state, copy(src, this) fills
         * in the seven subclass keys, which the base constructor cannot see.
         */
        FleetUserResponseColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new FleetUserResponseColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final FleetUserResponseColumnInfo src = (FleetUserResponseColumnInfo) rawSrc;
            final FleetUserResponseColumnInfo dst = (FleetUserResponseColumnInfo) rawDst;
            dst.fleetIdColKey = src.fleetIdColKey;
            dst.groupIdColKey = src.groupIdColKey;
            dst.groupNameColKey = src.groupNameColKey;
            dst.subGroupIdColKey = src.subGroupIdColKey;
            dst.subGroupNameColKey = src.subGroupNameColKey;
            dst.userNameColKey = src.userNameColKey;
            dst.userTokenColKey = src.userTokenColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * columnInfo and proxyState stay null until realm$injectObjectContext runs. Every accessor
     * dereferences them, so a proxy obtained any other way fails with NullPointerException on
     * first use.
     */
    private FleetUserResponseColumnInfo columnInfo;
    private ProxyState<FleetUserResponse> proxyState;
    /**
     * Built once when the class is initialised and then shared by getExpectedObjectSchemaInfo, so
     * its content is fixed for the life of the process.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Package-private and called from newProxyInstance. proxyState must already be set when this
     * body runs, or this line throws NullPointerException. Marking construction finished switches
     * every setter from the default-value branch to the normal checked write.
     */
    com_brametia_app_model_response_FleetUserResponseRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was filled with this model's column info; another model's
        // info throws ClassCastException here.
        this.columnInfo = (FleetUserResponseColumnInfo) context.getColumnInfo();
        // The ProxyState is created before any of its setters are called, and each value below is
        // copied out of the context so the context can be cleared afterwards.
        this.proxyState = new ProxyState<FleetUserResponse>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$fleetId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.fleetIdColKey);
    }

    @Override
    public void realmSet$fleetId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // During construction the write goes through the row's table and object key rather
            // than through the row itself.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // The trailing true flags the write as a default value rather than an ordinary
                // assignment.
                row.getTable().setNull(columnInfo.fleetIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.fleetIdColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        // The validity check comes before the write, so a closed Realm throws and leaves the cell
        // unchanged.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // Null takes its own call because setString is only used with a non-null value here.
            // The column is nullable, so storing null is allowed.
            proxyState.getRow$realm().setNull(columnInfo.fleetIdColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.fleetIdColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$groupId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.groupIdColKey);
    }

    @Override
    public void realmSet$groupId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.groupIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.groupIdColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.groupIdColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.groupIdColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$groupName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.groupNameColKey);
    }

    @Override
    public void realmSet$groupName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.groupNameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.groupNameColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.groupNameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.groupNameColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$subGroupId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.subGroupIdColKey);
    }

    @Override
    public void realmSet$subGroupId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.subGroupIdColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.subGroupIdColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.subGroupIdColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.subGroupIdColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$subGroupName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.subGroupNameColKey);
    }

    @Override
    public void realmSet$subGroupName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.subGroupNameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.subGroupNameColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.subGroupNameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.subGroupNameColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$userName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.userNameColKey);
    }

    @Override
    public void realmSet$userName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userNameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.userNameColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userNameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.userNameColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$userToken() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.userTokenColKey);
    }

    @Override
    public void realmSet$userToken(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userTokenColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.userTokenColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userTokenColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.userTokenColKey, value);
        }
    }

    /**
     * The builder arguments are the shared first string, the class name, false for not embedded, 7
     * persisted properties and 0 computed ones. Each property is declared STRING with three false
     * flags: not a primary key, not indexed and not required. That makes every column nullable,
     * which is what lets the setters and insertOrUpdate store null. Calls are made in the same
     * order as in the column info constructor.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NativeStrings.getString("x\u007fu"), NativeStrings.getString("}~p}}"), false, 7, 0);
        builder.addPersistedProperty(NativeStrings.getString("x\u007fu"), NativeStrings.getString("}~ztx"), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeStrings.getString("x\u007fu"), NativeStrings.getString("}~zt\u007f"), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeStrings.getString("x\u007fu"), NativeStrings.getString("}~zt~"), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeStrings.getString("x\u007fu"), NativeStrings.getString("}~zt}"), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeStrings.getString("x\u007fu"), NativeStrings.getString("}~zt|"), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeStrings.getString("x\u007fu"), NativeStrings.getString("}~zts"), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeStrings.getString("x\u007fu"), NativeStrings.getString("}~ztr"), RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the instance built once at class initialisation, not a fresh one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds the key lookup against the given schema; the result is only meaningful for a Realm
     * using that schema.
     */
    public static FleetUserResponseColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new FleetUserResponseColumnInfo(schemaInfo);
    }

    /**
     * Returns the same NativeStrings value used to find this model's table in the column info
     * constructor.
     */
    public static String getSimpleClassName() {
        return NativeStrings.getString("}~p}}");
    }

    /**
     * INTERNAL_CLASS_NAME is a plain literal, unlike the NativeStrings lookup used by
     * getSimpleClassName.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "FleetUserResponse";
    }

    /**
     * Creates the managed row first and then sets only the properties whose keys appear in json.
     * An absent key leaves that cell as the new row has it, while an explicit JSON null stores
     * null. For example, an object holding only the groupName key with a null value yields one new
     * row with a null groupName and six untouched cells. Because a row is created, this must run
     * inside a write transaction.
     */
    @SuppressWarnings("cast")
    public static FleetUserResponse createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // The true lets setter calls made while the new proxy is being constructed count as
        // default values; no fields are excluded.
        final FleetUserResponse obj = realm.createObjectInternal(FleetUserResponse.class, true, Collections.<String>emptyList());
        // All further writes go through the proxy's setters, so each one passes the
        // post-construction validity check.
        final com_brametia_app_model_response_FleetUserResponseRealmProxyInterface objProxy = (com_brametia_app_model_response_FleetUserResponseRealmProxyInterface) obj;
        // has() tests presence and isNull() then separates an explicit null from a value, so
        // "missing" and "null" end up as different outcomes.
        if (json.has(NativeStrings.getString("}~ztx"))) {
            if (json.isNull(NativeStrings.getString("}~ztx"))) {
                objProxy.realmSet$fleetId(null);
            } else {
                // getString throws JSONException when the value cannot be returned as a string. By
                // then the row already exists and earlier properties are already set within the
                // transaction.
                objProxy.realmSet$fleetId(json.getString(NativeStrings.getString("}~ztx")));
            }
        }
        if (json.has(NativeStrings.getString("}~zt\u007f"))) {
            if (json.isNull(NativeStrings.getString("}~zt\u007f"))) {
                objProxy.realmSet$groupId(null);
            } else {
                objProxy.realmSet$groupId(json.getString(NativeStrings.getString("}~zt\u007f")));
            }
        }
        if (json.has(NativeStrings.getString("}~zt~"))) {
            if (json.isNull(NativeStrings.getString("}~zt~"))) {
                objProxy.realmSet$groupName(null);
            } else {
                objProxy.realmSet$groupName(json.getString(NativeStrings.getString("}~zt~")));
            }
        }
        if (json.has(NativeStrings.getString("}~zt}"))) {
            if (json.isNull(NativeStrings.getString("}~zt}"))) {
                objProxy.realmSet$subGroupId(null);
            } else {
                objProxy.realmSet$subGroupId(json.getString(NativeStrings.getString("}~zt}")));
            }
        }
        if (json.has(NativeStrings.getString("}~zt|"))) {
            if (json.isNull(NativeStrings.getString("}~zt|"))) {
                objProxy.realmSet$subGroupName(null);
            } else {
                objProxy.realmSet$subGroupName(json.getString(NativeStrings.getString("}~zt|")));
            }
        }
        if (json.has(NativeStrings.getString("}~zts"))) {
            if (json.isNull(NativeStrings.getString("}~zts"))) {
                objProxy.realmSet$userName(null);
            } else {
                objProxy.realmSet$userName(json.getString(NativeStrings.getString("}~zts")));
            }
        }
        if (json.has(NativeStrings.getString("}~ztr"))) {
            if (json.isNull(NativeStrings.getString("}~ztr"))) {
                objProxy.realmSet$userToken(null);
            } else {
                objProxy.realmSet$userToken(json.getString(NativeStrings.getString("}~ztr")));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static FleetUserResponse createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        final FleetUserResponse obj = new FleetUserResponse();
        final com_brametia_app_model_response_FleetUserResponseRealmProxyInterface objProxy = (com_brametia_app_model_response_FleetUserResponseRealmProxyInterface) obj;
        // Throws if the next token is not the start of an object.
        reader.beginObject();
        while (reader.hasNext()) {
            // Names are matched exactly and case-sensitively. If a key repeats, the later value
            // wins, because its setter simply runs again.
            String name = reader.nextName();
            if (name.equals(NativeStrings.getString("}~ztx"))) {
                // A JSON null must be consumed with skipValue before storing null. Otherwise the
                // reader would still sit on the null token and the next nextName call would fail.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$fleetId((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$fleetId(null);
                }
            } else if (name.equals(NativeStrings.getString("}~zt\u007f"))) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$groupId((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$groupId(null);
                }
            } else if (name.equals(NativeStrings.getString("}~zt~"))) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$groupName((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$groupName(null);
                }
            } else if (name.equals(NativeStrings.getString("}~zt}"))) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$subGroupId((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$subGroupId(null);
                }
            } else if (name.equals(NativeStrings.getString("}~zt|"))) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$subGroupName((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$subGroupName(null);
                }
            } else if (name.equals(NativeStrings.getString("}~zts"))) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$userName((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$userName(null);
                }
            } else if (name.equals(NativeStrings.getString("}~ztr"))) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$userToken((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$userToken(null);
                }
            } else {
                // Unknown names are skipped together with their whole value, including nested
                // objects or arrays.
                reader.skipValue();
            }
        }
        // endObject has to succeed before copyToRealm runs, so a malformed or truncated stream
        // throws before any row is created.
        reader.endObject();
        // Inserts the filled unmanaged object and returns the managed result, not obj itself.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns object unchanged when it is already a live proxy on a Realm at this path. A proxy
     * from a Realm on another thread throws IllegalArgumentException before the path is compared,
     * even when the file is the same. Frozen proxies skip these checks and are copied like plain
     * objects. Otherwise an earlier copy from the cache is reused, or copy makes a new row.
     */
    public static FleetUserResponse copyOrUpdate(Realm realm, FleetUserResponseColumnInfo columnInfo, FleetUserResponse object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy cachedProxy = (RealmObjectProxy) object;
            if (cachedProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy)cachedProxy).realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException(NativeStrings.getString("}~u}\u007f"));
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to proxies already made during the same operation, so one
        // source reached twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (FleetUserResponse) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Reads all seven values through the proxy interface, which works for plain objects and for
     * proxies from other Realms. It collects them in an OsObjectBuilder that creates the row with
     * the given flags in one step. The update argument plays no part in what is written here.
     */
    public static FleetUserResponse copy(Realm realm, FleetUserResponseColumnInfo columnInfo, FleetUserResponse newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (FleetUserResponse) cachedRealmObject;
        }

        final com_brametia_app_model_response_FleetUserResponseRealmProxyInterface realmObjectSource = (com_brametia_app_model_response_FleetUserResponseRealmProxyInterface) newObject;

        Table table = realm.getTable(FleetUserResponse.class);
        // The builder holds the values until createNewObject; no row exists before that call.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.fleetIdColKey, realmObjectSource.realmGet$fleetId());
        builder.addString(columnInfo.groupIdColKey, realmObjectSource.realmGet$groupId());
        builder.addString(columnInfo.groupNameColKey, realmObjectSource.realmGet$groupName());
        builder.addString(columnInfo.subGroupIdColKey, realmObjectSource.realmGet$subGroupId());
        builder.addString(columnInfo.subGroupNameColKey, realmObjectSource.realmGet$subGroupName());
        builder.addString(columnInfo.userNameColKey, realmObjectSource.realmGet$userName());
        builder.addString(columnInfo.userTokenColKey, realmObjectSource.realmGet$userToken());

        // The row is created only here, with all seven cells filled at once, including nulls
        // passed through addString.
        UncheckedRow row = builder.createNewObject();
        com_brametia_app_model_response_FleetUserResponseRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Registering the copy under the source object lets later lookups in the same operation
        // return this proxy instead of inserting again.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Returns the existing object key for an unfrozen proxy on a Realm at this path. Otherwise it
     * creates a row and writes only the non-null values, since a new row's nullable string cells
     * already read as null. The false argument makes each write an ordinary one rather than a
     * default. No proxy is built, and the caller gets only the key.
     */
    public static long insert(Realm realm, FleetUserResponse object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(FleetUserResponse.class);
        // The native pointer and column info are fetched once and reused for every cell write
        // below.
        long tableNativePtr = table.getNativePtr();
        FleetUserResponseColumnInfo columnInfo = (FleetUserResponseColumnInfo) realm.getSchema().getColumnInfo(FleetUserResponse.class);
        long objKey = OsObject.createRow(table);
        // The key is recorded before any cell is written, so the cache maps this source object to
        // its row even if a later write throws.
        cache.put(object, objKey);
        String realmGet$fleetId = ((com_brametia_app_model_response_FleetUserResponseRealmProxyInterface) object).realmGet$fleetId();
        if (realmGet$fleetId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fleetIdColKey, objKey, realmGet$fleetId, false);
        }
        String realmGet$groupId = ((com_brametia_app_model_response_FleetUserResponseRealmProxyInterface) object).realmGet$groupId();
        if (realmGet$groupId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.groupIdColKey, objKey, realmGet$groupId, false);
        }
        String realmGet$groupName = ((com_brametia_app_model_response_FleetUserResponseRealmProxyInterface) object).realmGet$groupName();
        if (realmGet$groupName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.groupNameColKey, objKey, realmGet$groupName, false);
        }
        String realmGet$subGroupId = ((com_brametia_app_model_response_FleetUserResponseRealmProxyInterface) object).realmGet$subGroupId();
        if (realmGet$subGroupId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subGroupIdColKey, objKey, realmGet$subGroupId, false);
        }
        String realmGet$subGroupName = ((com_brametia_app_model_response_FleetUserResponseRealmProxyInterface) object).realmGet$subGroupName();
        if (realmGet$subGroupName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subGroupNameColKey, objKey, realmGet$subGroupName, false);
        }
        String realmGet$userName = ((com_brametia_app_model_response_FleetUserResponseRealmProxyInterface) object).realmGet$userName();
        if (realmGet$userName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userNameColKey, objKey, realmGet$userName, false);
        }
        String realmGet$userToken = ((com_brametia_app_model_response_FleetUserResponseRealmProxyInterface) object).realmGet$userToken();
        if (realmGet$userToken != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userTokenColKey, objKey, realmGet$userToken, false);
        }
        return objKey;
    }

    /**
     * Bulk form of insert: the table and column info are resolved once for the whole iterator.
     * Elements already in the cache are skipped, so a source that appears twice becomes one row.
     * The cast throws ClassCastException if the iterator yields another model type.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(FleetUserResponse.class);
        long tableNativePtr = table.getNativePtr();
        FleetUserResponseColumnInfo columnInfo = (FleetUserResponseColumnInfo) realm.getSchema().getColumnInfo(FleetUserResponse.class);
        FleetUserResponse object = null;
        while (objects.hasNext()) {
            object = (FleetUserResponse) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            // An unfrozen proxy on a Realm at this path is not written again; its existing key is
            // recorded so the cache stays complete for the caller.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // Every other element gets a fresh row, and only its non-null values are written.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            com_brametia_app_model_response_FleetUserResponseRealmProxyInterface proxyinterface = (com_brametia_app_model_response_FleetUserResponseRealmProxyInterface) object;
            String realmGet$fleetId = proxyinterface.realmGet$fleetId();
            if (realmGet$fleetId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fleetIdColKey, objKey, realmGet$fleetId, false);
            }
            String realmGet$groupId = proxyinterface.realmGet$groupId();
            if (realmGet$groupId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.groupIdColKey, objKey, realmGet$groupId, false);
            }
            String realmGet$groupName = proxyinterface.realmGet$groupName();
            if (realmGet$groupName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.groupNameColKey, objKey, realmGet$groupName, false);
            }
            String realmGet$subGroupId = proxyinterface.realmGet$subGroupId();
            if (realmGet$subGroupId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.subGroupIdColKey, objKey, realmGet$subGroupId, false);
            }
            String realmGet$subGroupName = proxyinterface.realmGet$subGroupName();
            if (realmGet$subGroupName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.subGroupNameColKey, objKey, realmGet$subGroupName, false);
            }
            String realmGet$userName = proxyinterface.realmGet$userName();
            if (realmGet$userName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userNameColKey, objKey, realmGet$userName, false);
            }
            String realmGet$userToken = proxyinterface.realmGet$userToken();
            if (realmGet$userToken != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userTokenColKey, objKey, realmGet$userToken, false);
            }
        }
    }

    /**
     * Takes the same shortcut as insert for proxies already on this Realm's file. Otherwise it
     * creates a new row here as well, with no lookup of an existing one. Every column is written,
     * with null stored explicitly. For example, an object with only userName set leads to one
     * nativeSetString call and six nativeSetNull calls.
     */
    public static long insertOrUpdate(Realm realm, FleetUserResponse object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(FleetUserResponse.class);
        long tableNativePtr = table.getNativePtr();
        FleetUserResponseColumnInfo columnInfo = (FleetUserResponseColumnInfo) realm.getSchema().getColumnInfo(FleetUserResponse.class);
        // The row key comes from OsObject.createRow and is recorded in the cache before the cells
        // are filled.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$fleetId = ((com_brametia_app_model_response_FleetUserResponseRealmProxyInterface) object).realmGet$fleetId();
        if (realmGet$fleetId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fleetIdColKey, objKey, realmGet$fleetId, false);
        } else {
            // An explicit null write means the cell's final state comes from this object alone,
            // not from whatever the row held before.
            Table.nativeSetNull(tableNativePtr, columnInfo.fleetIdColKey, objKey, false);
        }
        String realmGet$groupId = ((com_brametia_app_model_response_FleetUserResponseRealmProxyInterface) object).realmGet$groupId();
        if (realmGet$groupId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.groupIdColKey, objKey, realmGet$groupId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.groupIdColKey, objKey, false);
        }
        String realmGet$groupName = ((com_brametia_app_model_response_FleetUserResponseRealmProxyInterface) object).realmGet$groupName();
        if (realmGet$groupName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.groupNameColKey, objKey, realmGet$groupName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.groupNameColKey, objKey, false);
        }
        String realmGet$subGroupId = ((com_brametia_app_model_response_FleetUserResponseRealmProxyInterface) object).realmGet$subGroupId();
        if (realmGet$subGroupId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subGroupIdColKey, objKey, realmGet$subGroupId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subGroupIdColKey, objKey, false);
        }
        String realmGet$subGroupName = ((com_brametia_app_model_response_FleetUserResponseRealmProxyInterface) object).realmGet$subGroupName();
        if (realmGet$subGroupName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subGroupNameColKey, objKey, realmGet$subGroupName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subGroupNameColKey, objKey, false);
        }
        String realmGet$userName = ((com_brametia_app_model_response_FleetUserResponseRealmProxyInterface) object).realmGet$userName();
        if (realmGet$userName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userNameColKey, objKey, realmGet$userName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userNameColKey, objKey, false);
        }
        String realmGet$userToken = ((com_brametia_app_model_response_FleetUserResponseRealmProxyInterface) object).realmGet$userToken();
        if (realmGet$userToken != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userTokenColKey, objKey, realmGet$userToken, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userTokenColKey, objKey, false);
        }
        return objKey;
    }

    /**
     * Bulk form of insertOrUpdate: elements already cached are skipped, and proxies on this path
     * only have their keys recorded. Every other element gets a new row with all seven cells
     * written, nulls included.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(FleetUserResponse.class);
        long tableNativePtr = table.getNativePtr();
        FleetUserResponseColumnInfo columnInfo = (FleetUserResponseColumnInfo) realm.getSchema().getColumnInfo(FleetUserResponse.class);
        FleetUserResponse object = null;
        while (objects.hasNext()) {
            object = (FleetUserResponse) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            // A new row is created for each remaining element; no existing row is looked up or
            // reused.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            com_brametia_app_model_response_FleetUserResponseRealmProxyInterface proxyinterface = (com_brametia_app_model_response_FleetUserResponseRealmProxyInterface) object;
            String realmGet$fleetId = proxyinterface.realmGet$fleetId();
            if (realmGet$fleetId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fleetIdColKey, objKey, realmGet$fleetId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.fleetIdColKey, objKey, false);
            }
            String realmGet$groupId = proxyinterface.realmGet$groupId();
            if (realmGet$groupId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.groupIdColKey, objKey, realmGet$groupId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.groupIdColKey, objKey, false);
            }
            String realmGet$groupName = proxyinterface.realmGet$groupName();
            if (realmGet$groupName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.groupNameColKey, objKey, realmGet$groupName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.groupNameColKey, objKey, false);
            }
            String realmGet$subGroupId = proxyinterface.realmGet$subGroupId();
            if (realmGet$subGroupId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.subGroupIdColKey, objKey, realmGet$subGroupId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.subGroupIdColKey, objKey, false);
            }
            String realmGet$subGroupName = proxyinterface.realmGet$subGroupName();
            if (realmGet$subGroupName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.subGroupNameColKey, objKey, realmGet$subGroupName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.subGroupNameColKey, objKey, false);
            }
            String realmGet$userName = proxyinterface.realmGet$userName();
            if (realmGet$userName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userNameColKey, objKey, realmGet$userName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.userNameColKey, objKey, false);
            }
            String realmGet$userToken = proxyinterface.realmGet$userToken();
            if (realmGet$userToken != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userTokenColKey, objKey, realmGet$userToken, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.userTokenColKey, objKey, false);
            }
        }
    }

    /**
     * Returns null once currentDepth exceeds maxDepth, or for a null source. For example, maxDepth
     * 0 copies at depth 0 but yields null at depth 1. The cache records the shallowest depth each
     * source was copied at, so a request at that depth or deeper returns the same plain object. A
     * shallower request refills the existing copy instead of making another.
     */
    public static FleetUserResponse createDetachedCopy(FleetUserResponse realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        FleetUserResponse unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new FleetUserResponse();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // With a cached minDepth of 2, a request at depth 3 returns the cached copy. A request
            // at depth 1 lowers minDepth to 1 and copies the fields again into the same object.
            if (currentDepth >= cachedObject.minDepth) {
                return (FleetUserResponse) cachedObject.object;
            }
            unmanagedObject = (FleetUserResponse) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_brametia_app_model_response_FleetUserResponseRealmProxyInterface unmanagedCopy = (com_brametia_app_model_response_FleetUserResponseRealmProxyInterface) unmanagedObject;
        com_brametia_app_model_response_FleetUserResponseRealmProxyInterface realmSource = (com_brametia_app_model_response_FleetUserResponseRealmProxyInterface) realmObject;
        // The cast requires realmObject to be a proxy; a plain FleetUserResponse throws
        // ClassCastException here.
        Realm realmFrom = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Each getter on the managed source runs its validity check, while the setters on the
        // plain copy only store into its own fields.
        unmanagedCopy.realmSet$fleetId(realmSource.realmGet$fleetId());
        unmanagedCopy.realmSet$groupId(realmSource.realmGet$groupId());
        unmanagedCopy.realmSet$groupName(realmSource.realmGet$groupName());
        unmanagedCopy.realmSet$subGroupId(realmSource.realmGet$subGroupId());
        unmanagedCopy.realmSet$subGroupName(realmSource.realmGet$subGroupName());
        unmanagedCopy.realmSet$userName(realmSource.realmGet$userName());
        unmanagedCopy.realmSet$userToken(realmSource.realmGet$userToken());
        return unmanagedObject;
    }

    /**
     * Fills this thread's object context, builds the proxy so realm$injectObjectContext can read
     * that context, then clears it. The order matters: clearing before construction would leave
     * the new proxy with null state.
     */
    static com_brametia_app_model_response_FleetUserResponseRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Passing false for default values means any setter call made while the proxy is
        // constructed is dropped. The empty list excludes no fields.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(FleetUserResponse.class), false, Collections.emptyList());
        com_brametia_app_model_response_FleetUserResponseRealmProxy obj = new com_brametia_app_model_response_FleetUserResponseRealmProxy();
        // Clearing keeps this row and Realm from being picked up by a later, unrelated
        // construction on the same thread.
        objectContext.clear();
        return obj;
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
        // Folds the 64-bit key into an int. Key 5 contributes 5, while key 0x100000001 gives
        // 0x100000001 ^ 1 = 0x100000000, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_brametia_app_model_response_FleetUserResponseRealmProxy aFleetUserResponse = (com_brametia_app_model_response_FleetUserResponseRealmProxy)o;

        BaseRealm otherRealm = aFleetUserResponse.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        // The same row read through a live Realm and through a frozen one compares unequal here.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Two frozen snapshots of the same row at different versions are unequal, even with
        // identical field values.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName1 = proxyState.getRow$realm().getTable().getName();
        String tableName2 = aFleetUserResponse.proxyState.getRow$realm().getTable().getName();
        if (tableName1 != null ? !tableName1.equals(tableName2) : tableName2 != null) return false;

        // Compares object keys last, after the cheaper Realm and table checks have passed.
        if (proxyState.getRow$realm().getObjectKey() != aFleetUserResponse.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    @Override
    public String toString() {
        if (!io.realm.RealmObject.isValid(this)) {
            return NativeStrings.getString("}~pt}");
        }
        final StringBuilder stringBuilder = new StringBuilder(NativeStrings.getString("}~zu{")).append(NativeStrings.getString("}~zuz"));
        // A non-null value is read twice, once for the test and once for the append, and each read
        // passes checkIfValid.
        stringBuilder.append(realmGet$fleetId() != null ? realmGet$fleetId() : NativeStrings.getString("yzu"));
        stringBuilder.append(NativeStrings.getString("\u007f{s")).append(NativeStrings.getString("yrw")).append(NativeStrings.getString("}~zuy"));
        stringBuilder.append(realmGet$groupId() != null ? realmGet$groupId() : NativeStrings.getString("yzu"));
        stringBuilder.append(NativeStrings.getString("\u007f{s")).append(NativeStrings.getString("yrw")).append(NativeStrings.getString("}~zux"));
        stringBuilder.append(realmGet$groupName() != null ? realmGet$groupName() : NativeStrings.getString("yzu"));
        stringBuilder.append(NativeStrings.getString("\u007f{s")).append(NativeStrings.getString("yrw")).append(NativeStrings.getString("}~zu\u007f"));
        stringBuilder.append(realmGet$subGroupId() != null ? realmGet$subGroupId() : NativeStrings.getString("yzu"));
        stringBuilder.append(NativeStrings.getString("\u007f{s")).append(NativeStrings.getString("yrw")).append(NativeStrings.getString("}~zu~"));
        stringBuilder.append(realmGet$subGroupName() != null ? realmGet$subGroupName() : NativeStrings.getString("yzu"));
        stringBuilder.append(NativeStrings.getString("\u007f{s")).append(NativeStrings.getString("yrw")).append(NativeStrings.getString("}~zu}"));
        stringBuilder.append(realmGet$userName() != null ? realmGet$userName() : NativeStrings.getString("yzu"));
        stringBuilder.append(NativeStrings.getString("\u007f{s")).append(NativeStrings.getString("yrw")).append(NativeStrings.getString("}~zu|"));
        stringBuilder.append(realmGet$userToken() != null ? realmGet$userToken() : NativeStrings.getString("yzu"));
        // Closes the text after the seventh property, userToken.
        stringBuilder.append(NativeStrings.getString("\u007f{s")).append(NativeStrings.getString("y|s"));
        return stringBuilder.toString();
    }
}
