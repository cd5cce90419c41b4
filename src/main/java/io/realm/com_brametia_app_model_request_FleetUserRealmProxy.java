/*
 * Maps the FleetUser model onto a Realm table of eleven nullable string columns keyed by the
 * installer_id column, and moves objects between Java, JSON and that table. A managed proxy takes
 * its Realm, row and FleetUserColumnInfo from the thread-local BaseRealm.objectContext in
 * realm$injectObjectContext. After that, every accessor validates the Realm and reads or writes
 * the row through the column keys. Static helpers build the schema, create rows from a JSONObject
 * or JsonReader, copy objects in (copyOrUpdate, copy, update), write rows through native table
 * calls (insert, insertOrUpdate) and copy rows back out (createDetachedCopy). Per-call cache maps
 * keep one source object from being written twice.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.brametia.app.model.request.FleetUser;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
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
 * A RealmObject proxy for model class FleetUser.
 */
@SuppressWarnings("all")
public class com_brametia_app_model_request_FleetUserRealmProxy extends FleetUser
  implements RealmObjectProxy, com_brametia_app_model_request_FleetUserRealmProxyInterface {

    private static final String NO_ALIAS = "";

    /**
     * Built once when the class is initialised and handed out unchanged by
     * getExpectedObjectSchemaInfo, so every caller sees the same schema description object.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for this table, taken from the object context in realm$injectObjectContext;
     * every getter and setter indexes the row with these, so they must belong to the same table as
     * the row held in proxyState.
     */
    private FleetUserColumnInfo columnInfo;
    /**
     * Holds the owning Realm, the backing Row, the accept-default-value flag and the excluded
     * fields; null until realm$injectObjectContext runs, and its under-construction flag decides
     * which branch each setter takes.
     */
    private ProxyState<FleetUser> proxyState;

    /**
     * Marks construction finished, which switches every setter from the construction branch to the
     * validated row-write branch; proxyState must already be set when this runs, because it is
     * dereferenced here.
     */
    com_brametia_app_model_request_FleetUserRealmProxy()  {
        proxyState.setConstructionFinished();
    }

    /**
     * Runs at most once per proxy: the null check on proxyState keeps a second call from replacing
     * the row or column info. Everything is copied from the thread-local context that callers fill
     * with objectContext.set just before constructing the proxy, as newProxyInstance and
     * copyOrUpdate do.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // BaseRealm.objectContext is per thread, so the values read here are the ones set on the
        // calling thread.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (FleetUserColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<FleetUser>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * checkIfValid runs before the row read, so a proxy whose Realm is no longer valid fails there
     * instead of reading the row; a null key column comes back as null, which the schema allows.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$installer_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.installer_idColKey);
    }

    /**
     * The primary key cannot change once the row exists: during construction the call is ignored
     * because the key was supplied when the row was created, and after construction every call on
     * a valid Realm ends in a RealmException.
     */
    @Override
    public void realmSet$installer_id(String value) {
        if (proxyState.isUnderConstruction()) {
            // the primary key is set when the object is created
            return;
        }

        // The validity check comes first, so a call on an invalid Realm fails with that error
        // before the primary-key exception is reached.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException(NativeStrings.getString("}~u}}"));
    }

    /**
     * Reads the fleet_id column of the backing row after the same validity check as every getter.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$fleet_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.fleet_idColKey);
    }

    /**
     * Two write paths. While the proxy is still being constructed, the value is written only if
     * the context accepted default values, and then through the Table with the default flag set.
     * Once construction has finished, the Realm is validated and the row is written directly. In
     * both paths null clears the column, which the schema permits because no property is required.
     */
    @Override
    public void realmSet$fleet_id(String value) {
        if (proxyState.isUnderConstruction()) {
            // With accept-default-value off, any write made during construction is dropped and the
            // stored value is kept; newProxyInstance, copyOrUpdate and the update branch of
            // createOrUpdateUsingJsonObject all set the flag to false.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.fleet_idColKey, row.getObjectKey(), true);
                return;
            }
            // The final true marks this as a default-value write to the table, unlike the direct
            // row writes below.
            row.getTable().setString(columnInfo.fleet_idColKey, row.getObjectKey(), value, true);
            return;
        }

        // After construction, checkIfValid guards the write so an invalid Realm fails before the
        // row is touched.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.fleet_idColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.fleet_idColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$group_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.group_idColKey);
    }

    /**
     * Same two-path write as realmSet$fleet_id, aimed at group_idColKey; passing null stores null,
     * since the column is nullable.
     */
    @Override
    public void realmSet$group_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.group_idColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.group_idColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.group_idColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.group_idColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$sub_group_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.sub_group_idColKey);
    }

    /**
     * Writes sub_group_idColKey by the same rules; during construction with default values off,
     * the value is dropped and the stored column is kept.
     */
    @Override
    public void realmSet$sub_group_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sub_group_idColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.sub_group_idColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sub_group_idColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.sub_group_idColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$user_name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.user_nameColKey);
    }

    /**
     * Writes user_nameColKey by the same rules; outside construction, an invalid Realm fails at
     * checkIfValid before the row changes.
     */
    @Override
    public void realmSet$user_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.user_nameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.user_nameColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.user_nameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.user_nameColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$user_token() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.user_tokenColKey);
    }

    /**
     * Writes user_tokenColKey by the same rules; a construction-time write is marked as a default
     * value through the final true argument.
     */
    @Override
    public void realmSet$user_token(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.user_tokenColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.user_tokenColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.user_tokenColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.user_tokenColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$qrcode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.qrcodeColKey);
    }

    /**
     * Writes qrcodeColKey by the same rules; null always goes to setNull and never to setString,
     * which is why each branch tests it first.
     */
    @Override
    public void realmSet$qrcode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.qrcodeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.qrcodeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.qrcodeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.qrcodeColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$fleet_registration_status() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.fleet_registration_statusColKey);
    }

    /**
     * Writes fleet_registration_statusColKey by the same rules; the value is stored as given, with
     * no check on its content.
     */
    @Override
    public void realmSet$fleet_registration_status(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.fleet_registration_statusColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.fleet_registration_statusColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.fleet_registration_statusColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.fleet_registration_statusColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$message() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.messageColKey);
    }

    /**
     * Writes messageColKey by the same rules, so a JSON null for this field in
     * createOrUpdateUsingJsonObject clears the stored column.
     */
    @Override
    public void realmSet$message(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.messageColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.messageColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.messageColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.messageColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$group_name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.group_nameColKey);
    }

    /**
     * Writes group_nameColKey by the same rules, null clearing the column.
     */
    @Override
    public void realmSet$group_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.group_nameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.group_nameColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.group_nameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.group_nameColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$sub_group_name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.sub_group_nameColKey);
    }

    /**
     * Writes sub_group_nameColKey by the same rules; it is the last of the ten writable columns,
     * since the key column is fixed once the row exists.
     */
    @Override
    public void realmSet$sub_group_name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sub_group_nameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.sub_group_nameColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sub_group_nameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.sub_group_nameColKey, value);
    }

    /**
     * Describes the table Realm expects: eleven persisted STRING properties and no computed ones.
     * Only the first, the installer_id column, is the primary key; none is indexed and none is
     * required, so every column, the key included, may hold null. The property key strings are the
     * same ones that FleetUserColumnInfo and both JSON readers look up, so renaming a column means
     * changing its key in all of those places.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The second key matches getSimpleClassName and the schema lookup in FleetUserColumnInfo;
        // the 11 and the 0 size the builder for the persisted properties added below and for no
        // computed ones.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NativeStrings.getString("x\u007fu"), NativeStrings.getString("yxv}"), false, 11, 0);
        // The primary key is declared nullable, so a null key is a valid value; every key lookup
        // elsewhere uses findFirstNull for that case.
        builder.addPersistedProperty(NativeStrings.getString("x\u007fu"), NativeStrings.getString("y{{|"), RealmFieldType.STRING, Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NativeStrings.getString("x\u007fu"), NativeStrings.getString("}~u|}"), RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NativeStrings.getString("x\u007fu"), NativeStrings.getString("}~u||"), RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NativeStrings.getString("x\u007fu"), NativeStrings.getString("}~u|s"), RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NativeStrings.getString("x\u007fu"), NativeStrings.getString("}~u|r"), RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NativeStrings.getString("x\u007fu"), NativeStrings.getString("}~u}{"), RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NativeStrings.getString("x\u007fu"), NativeStrings.getString("yxvx"), RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NativeStrings.getString("x\u007fu"), NativeStrings.getString("}~u}z"), RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NativeStrings.getString("x\u007fu"), NativeStrings.getString("txs"), RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NativeStrings.getString("x\u007fu"), NativeStrings.getString("}~u}y"), RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty(NativeStrings.getString("x\u007fu"), NativeStrings.getString("}~u}x"), RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        return builder.build();
    }

    /**
     * Returns the shared instance built at class initialisation; callers get the same object every
     * time.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves this class's column keys against the given schema; see FleetUserColumnInfo for how
     * each key is found.
     */
    public static FleetUserColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new FleetUserColumnInfo(schemaInfo);
    }

    /**
     * Returns the same class key used in the schema builder and in the FleetUserColumnInfo lookup.
     */
    public static String getSimpleClassName() {
        return NativeStrings.getString("yxv}");
    }

    /**
     * Holds the internal class name as a plain constant, unlike the other names in this class,
     * which are looked up through NativeStrings.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "FleetUser";
    }

    /**
     * Finds or creates the managed row for a JSON object, then copies each field present in the
     * JSON into it. With update true, an existing row with the same primary key is reused;
     * otherwise, or when none matches, a new row is created. Fields missing from the JSON keep
     * their stored values on a reused row, and a JSON null clears its column. Example: with update
     * true, a stored key, and JSON holding only the key plus a null message, the existing row
     * comes back with message cleared and nine columns unchanged.
     */
    @SuppressWarnings("cast")
    public static FleetUser createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No fields are excluded when a new row is created below.
        final List<String> excludeFields = Collections.<String> emptyList();
        com_brametia_app_model_request_FleetUserRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(FleetUser.class);
            final FleetUserColumnInfo columnInfo = (FleetUserColumnInfo) realm.getSchema().getColumnInfo(FleetUser.class);
            long pkColumnKey = columnInfo.installer_idColKey;
            long rowIndex;
            // JSONObject.isNull is true both for a JSON null and for a missing key, so a keyless
            // object searches for the null-key row here; if that row exists, it is updated instead
            // of the object being rejected below.
            if (json.isNull(NativeStrings.getString("y{{|"))) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                // getString is reached only when the key is present and non-null, which the isNull
                // check ensures.
                rowIndex = table.findFirstString(pkColumnKey, json.getString(NativeStrings.getString("y{{|")));
            }
            // Table.NO_MATCH means no row has this key, so obj stays null and the creation branch
            // below runs even though an update was requested.
            if (rowIndex != Table.NO_MATCH) {
                // The proxy constructor takes its Realm and row from this thread-local context, so
                // the context is set just before new and cleared in finally; otherwise a failed
                // construction would leave the row in place for the next proxy on this thread.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Default values are off, so nothing written during construction overwrites
                    // the stored columns of the found row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(FleetUser.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_brametia_app_model_request_FleetUserRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // A new row needs its primary key up front, because the key setter refuses later changes;
        // a JSON object without the key name is rejected here before any row is created.
        if (obj == null) {
            if (json.has(NativeStrings.getString("y{{|"))) {
                if (json.isNull(NativeStrings.getString("y{{|"))) {
                    // A JSON null key creates the row with a null primary key, which the nullable
                    // key column accepts.
                    obj = (io.realm.com_brametia_app_model_request_FleetUserRealmProxy) realm.createObjectInternal(FleetUser.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_brametia_app_model_request_FleetUserRealmProxy) realm.createObjectInternal(FleetUser.class, json.getString(NativeStrings.getString("y{{|")), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException(NativeStrings.getString("}~u}~"));
            }
        }
        // From here on, obj is a fully constructed proxy, so every setter below takes the
        // validated row-write path; the primary key is not set again, since it was fixed when the
        // row was found or created.
        final com_brametia_app_model_request_FleetUserRealmProxyInterface objProxy = (com_brametia_app_model_request_FleetUserRealmProxyInterface) obj;
        // Each optional field follows the same pattern: an absent key is skipped, a JSON null
        // writes null, and any other value is written as the string that getString returns.
        if (json.has(NativeStrings.getString("}~u|}"))) {
            if (json.isNull(NativeStrings.getString("}~u|}"))) {
                objProxy.realmSet$fleet_id(null);
            } else {
                objProxy.realmSet$fleet_id((String) json.getString(NativeStrings.getString("}~u|}")));
            }
        }
        if (json.has(NativeStrings.getString("}~u||"))) {
            if (json.isNull(NativeStrings.getString("}~u||"))) {
                objProxy.realmSet$group_id(null);
            } else {
                objProxy.realmSet$group_id((String) json.getString(NativeStrings.getString("}~u||")));
            }
        }
        if (json.has(NativeStrings.getString("}~u|s"))) {
            if (json.isNull(NativeStrings.getString("}~u|s"))) {
                objProxy.realmSet$sub_group_id(null);
            } else {
                objProxy.realmSet$sub_group_id((String) json.getString(NativeStrings.getString("}~u|s")));
            }
        }
        if (json.has(NativeStrings.getString("}~u|r"))) {
            if (json.isNull(NativeStrings.getString("}~u|r"))) {
                objProxy.realmSet$user_name(null);
            } else {
                objProxy.realmSet$user_name((String) json.getString(NativeStrings.getString("}~u|r")));
            }
        }
        if (json.has(NativeStrings.getString("}~u}{"))) {
            if (json.isNull(NativeStrings.getString("}~u}{"))) {
                objProxy.realmSet$user_token(null);
            } else {
                objProxy.realmSet$user_token((String) json.getString(NativeStrings.getString("}~u}{")));
            }
        }
        if (json.has(NativeStrings.getString("yxvx"))) {
            if (json.isNull(NativeStrings.getString("yxvx"))) {
                objProxy.realmSet$qrcode(null);
            } else {
                objProxy.realmSet$qrcode((String) json.getString(NativeStrings.getString("yxvx")));
            }
        }
        if (json.has(NativeStrings.getString("}~u}z"))) {
            if (json.isNull(NativeStrings.getString("}~u}z"))) {
                objProxy.realmSet$fleet_registration_status(null);
            } else {
                objProxy.realmSet$fleet_registration_status((String) json.getString(NativeStrings.getString("}~u}z")));
            }
        }
        if (json.has(NativeStrings.getString("txs"))) {
            if (json.isNull(NativeStrings.getString("txs"))) {
                objProxy.realmSet$message(null);
            } else {
                objProxy.realmSet$message((String) json.getString(NativeStrings.getString("txs")));
            }
        }
        if (json.has(NativeStrings.getString("}~u}y"))) {
            if (json.isNull(NativeStrings.getString("}~u}y"))) {
                objProxy.realmSet$group_name(null);
            } else {
                objProxy.realmSet$group_name((String) json.getString(NativeStrings.getString("}~u}y")));
            }
        }
        if (json.has(NativeStrings.getString("}~u}x"))) {
            if (json.isNull(NativeStrings.getString("}~u}x"))) {
                objProxy.realmSet$sub_group_name(null);
            } else {
                objProxy.realmSet$sub_group_name((String) json.getString(NativeStrings.getString("}~u}x")));
            }
        }
        // The result is always the managed proxy, either for the reused row or for the newly
        // created one.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a new FleetUser, then hands it to
     * copyToRealmOrUpdate, so a stored row with the same primary key is updated rather than
     * duplicated. Unlike the JSONObject path, a field missing from the stream still reaches the
     * row, carrying whatever value the new FleetUser holds for it, because the update writes all
     * eleven columns.
     */
    @SuppressWarnings("cast")
    public static FleetUser createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final FleetUser obj = new FleetUser();
        // obj is a plain FleetUser, not a proxy, so the setter calls below go to FleetUser's own
        // implementation and not to the row-writing code in this class.
        final com_brametia_app_model_request_FleetUserRealmProxyInterface objProxy = (com_brametia_app_model_request_FleetUserRealmProxyInterface) obj;
        // Set whenever the key name appears, even with a null value, because a null primary key is
        // allowed; only the absence of the name is an error.
        boolean hasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals(NativeStrings.getString("y{{|"))) {
                // peek decides the branch: a null token has to be consumed with skipValue, since
                // JsonReader.nextString fails on a null token.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$installer_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$installer_id(null);
                }
                hasPrimaryKey = true;
            } else if (name.equals(NativeStrings.getString("}~u|}"))) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$fleet_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$fleet_id(null);
                }
            } else if (name.equals(NativeStrings.getString("}~u||"))) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$group_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$group_id(null);
                }
            } else if (name.equals(NativeStrings.getString("}~u|s"))) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$sub_group_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$sub_group_id(null);
                }
            } else if (name.equals(NativeStrings.getString("}~u|r"))) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$user_name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$user_name(null);
                }
            } else if (name.equals(NativeStrings.getString("}~u}{"))) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$user_token((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$user_token(null);
                }
            } else if (name.equals(NativeStrings.getString("yxvx"))) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$qrcode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$qrcode(null);
                }
            } else if (name.equals(NativeStrings.getString("}~u}z"))) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$fleet_registration_status((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$fleet_registration_status(null);
                }
            } else if (name.equals(NativeStrings.getString("txs"))) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$message((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$message(null);
                }
            } else if (name.equals(NativeStrings.getString("}~u}y"))) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$group_name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$group_name(null);
                }
            } else if (name.equals(NativeStrings.getString("}~u}x"))) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$sub_group_name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$sub_group_name(null);
                }
            } else {
                // Unknown names are skipped together with their values, so extra fields in the
                // stream are ignored.
                reader.skipValue();
            }
        }
        // endObject consumes the closing brace; the key check comes after it, so the whole object
        // has been read before it is rejected, and nothing has reached the Realm yet.
        reader.endObject();
        if (!hasPrimaryKey) {
            throw new IllegalArgumentException(NativeStrings.getString("}~u}~"));
        }
        // copyToRealmOrUpdate matches on the primary key, updating an existing row or inserting a
        // new one, and returns the managed object.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy: the context is set for the constructor to pick up,
     * then cleared so the next proxy built on this thread does not inherit it. Default values are
     * off, so construction writes nothing to the row.
     */
    static com_brametia_app_model_request_FleetUserRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(FleetUser.class), false, Collections.<String>emptyList());
        com_brametia_app_model_request_FleetUserRealmProxy obj = new io.realm.com_brametia_app_model_request_FleetUserRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed FleetUser for object. A live proxy already in a Realm at the same path is
     * returned as is, and one from another thread is rejected. Otherwise, with update true and a
     * stored row whose key matches, update overwrites that row from object; in every other case,
     * copy inserts a new row. The cache maps each source object to its managed result, so a source
     * met twice within one call chain yields one row.
     */
    public static FleetUser copyOrUpdate(Realm realm, FleetUserColumnInfo columnInfo, FleetUser object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip these checks, so a frozen object is always copied or used for an
        // update, even when it comes from this Realm.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // Managed objects are tied to their thread; a thread mismatch fails before
                // anything is read from object.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException(NativeStrings.getString("}~u}\u007f"));
                }
                // The same file path means the object already lives in this Realm, so there is
                // nothing to copy.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source already handled in this call chain returns its earlier result, which keeps copy
        // and update from writing it twice.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (FleetUser) cachedRealmObject;
        }

        com_brametia_app_model_request_FleetUserRealmProxy realmObject = null;
        // canUpdate starts as update and is cleared when no stored row matches, which sends
        // control to copy at the end.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(FleetUser.class);
            long pkColumnKey = columnInfo.installer_idColKey;
            long rowIndex;
            // The key is read through the interface, which works for both an unmanaged FleetUser
            // and a proxy from another Realm.
            String value = ((com_brametia_app_model_request_FleetUserRealmProxyInterface) object).realmGet$installer_id();
            if (value == null) {
                // A null key looks for the row whose key is null.
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            // No stored row has this key, so the method falls back to copy even though an update
            // was requested.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // Wraps the found row with default values off, then caches it before update
                    // runs, so a repeated reference to the same source resolves to this row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_brametia_app_model_request_FleetUserRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update overwrites every column of the found row; copy creates a fresh row with all
        // values.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding all eleven values of newObject, the primary key included, and
     * returns a proxy for it. OsObjectBuilder collects the values, and createNewObject writes them
     * in one call, using the flags passed in by the caller. The new proxy is cached against
     * newObject, so later references to the same source within the operation reuse it.
     */
    public static FleetUser copy(Realm realm, FleetUserColumnInfo columnInfo, FleetUser newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (FleetUser) cachedRealmObject;
        }

        com_brametia_app_model_request_FleetUserRealmProxyInterface realmObjectSource = (com_brametia_app_model_request_FleetUserRealmProxyInterface) newObject;

        Table table = realm.getTable(FleetUser.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.installer_idColKey, realmObjectSource.realmGet$installer_id());
        builder.addString(columnInfo.fleet_idColKey, realmObjectSource.realmGet$fleet_id());
        builder.addString(columnInfo.group_idColKey, realmObjectSource.realmGet$group_id());
        builder.addString(columnInfo.sub_group_idColKey, realmObjectSource.realmGet$sub_group_id());
        builder.addString(columnInfo.user_nameColKey, realmObjectSource.realmGet$user_name());
        builder.addString(columnInfo.user_tokenColKey, realmObjectSource.realmGet$user_token());
        builder.addString(columnInfo.qrcodeColKey, realmObjectSource.realmGet$qrcode());
        builder.addString(columnInfo.fleet_registration_statusColKey, realmObjectSource.realmGet$fleet_registration_status());
        builder.addString(columnInfo.messageColKey, realmObjectSource.realmGet$message());
        builder.addString(columnInfo.group_nameColKey, realmObjectSource.realmGet$group_name());
        builder.addString(columnInfo.sub_group_nameColKey, realmObjectSource.realmGet$sub_group_name());

        // The row is created only here, after every value has been collected into the builder.
        Row row = builder.createNewObject();
        // newProxyInstance wraps the new row with default values off, so construction does not
        // alter what was just written.
        com_brametia_app_model_request_FleetUserRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Caching under newObject lets a later copy or copyOrUpdate of the same source in this
        // operation return this proxy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes object into a new row through native table calls, without building a proxy, and
     * returns the row's object key. An object already managed by a Realm at the same path only
     * returns its existing key. A stored row with the same primary key is passed to
     * throwDuplicatePrimaryKeyException instead of being reused. Null fields are skipped rather
     * than written, leaving those columns as the new row left them.
     */
    public static long insert(Realm realm, FleetUser object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            // Only an unfrozen proxy with a Realm gets this shortcut; frozen or unmanaged objects
            // go on to the key lookup like any new object.
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                if (proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
                }
            }
        }
        Table table = realm.getTable(FleetUser.class);
        // The raw native pointer lets the per-column writes below go straight to the table.
        long tableNativePtr = table.getNativePtr();
        FleetUserColumnInfo columnInfo = (FleetUserColumnInfo) realm.getSchema().getColumnInfo(FleetUser.class);
        long pkColumnKey = columnInfo.installer_idColKey;
        String primaryKeyValue = ((com_brametia_app_model_request_FleetUserRealmProxyInterface) object).realmGet$installer_id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            // nativeFindFirstNull finds the row whose key is null, matching the nullable key
            // column.
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // createRowWithPrimaryKey creates the row with its key already set, so the key setter
            // is never involved.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // A key that is already stored is not reused here; that case is the difference from
            // insertOrUpdate.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the columns are written, so other entries in the same operation can find
        // this row by object.
        cache.put(object, rowIndex);
        String realmGet$fleet_id = ((com_brametia_app_model_request_FleetUserRealmProxyInterface) object).realmGet$fleet_id();
        if (realmGet$fleet_id != null) {
            // The false flag marks an ordinary write, not a default value.
            Table.nativeSetString(tableNativePtr, columnInfo.fleet_idColKey, rowIndex, realmGet$fleet_id, false);
        }
        String realmGet$group_id = ((com_brametia_app_model_request_FleetUserRealmProxyInterface) object).realmGet$group_id();
        if (realmGet$group_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.group_idColKey, rowIndex, realmGet$group_id, false);
        }
        String realmGet$sub_group_id = ((com_brametia_app_model_request_FleetUserRealmProxyInterface) object).realmGet$sub_group_id();
        if (realmGet$sub_group_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sub_group_idColKey, rowIndex, realmGet$sub_group_id, false);
        }
        String realmGet$user_name = ((com_brametia_app_model_request_FleetUserRealmProxyInterface) object).realmGet$user_name();
        if (realmGet$user_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.user_nameColKey, rowIndex, realmGet$user_name, false);
        }
        String realmGet$user_token = ((com_brametia_app_model_request_FleetUserRealmProxyInterface) object).realmGet$user_token();
        if (realmGet$user_token != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.user_tokenColKey, rowIndex, realmGet$user_token, false);
        }
        String realmGet$qrcode = ((com_brametia_app_model_request_FleetUserRealmProxyInterface) object).realmGet$qrcode();
        if (realmGet$qrcode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.qrcodeColKey, rowIndex, realmGet$qrcode, false);
        }
        String realmGet$fleet_registration_status = ((com_brametia_app_model_request_FleetUserRealmProxyInterface) object).realmGet$fleet_registration_status();
        if (realmGet$fleet_registration_status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fleet_registration_statusColKey, rowIndex, realmGet$fleet_registration_status, false);
        }
        String realmGet$message = ((com_brametia_app_model_request_FleetUserRealmProxyInterface) object).realmGet$message();
        if (realmGet$message != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.messageColKey, rowIndex, realmGet$message, false);
        }
        String realmGet$group_name = ((com_brametia_app_model_request_FleetUserRealmProxyInterface) object).realmGet$group_name();
        if (realmGet$group_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.group_nameColKey, rowIndex, realmGet$group_name, false);
        }
        String realmGet$sub_group_name = ((com_brametia_app_model_request_FleetUserRealmProxyInterface) object).realmGet$sub_group_name();
        if (realmGet$sub_group_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sub_group_nameColKey, rowIndex, realmGet$sub_group_name, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert: the table, native pointer and column info are looked up once and
     * reused for every object. Objects already in the cache are skipped, and ones already managed
     * by this Realm are recorded with their existing key instead of being rewritten. Each
     * remaining object follows the single-object rules: one new row per primary key, a stored key
     * is not reused, and null fields are left unwritten.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(FleetUser.class);
        long tableNativePtr = table.getNativePtr();
        FleetUserColumnInfo columnInfo = (FleetUserColumnInfo) realm.getSchema().getColumnInfo(FleetUser.class);
        long pkColumnKey = columnInfo.installer_idColKey;
        FleetUser object = null;
        while (objects.hasNext()) {
            // Every element must be a FleetUser; the cast fails on any other RealmModel.
            object = (FleetUser) objects.next();
            // The cache check means an object that appears twice in the iterator is written only
            // once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy)object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                        if (proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                            // Recorded so later lookups by this object resolve to its row, then
                            // the loop moves on without touching the row.
                            cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                            continue;
                        }
                    }
                }
                String primaryKeyValue = ((com_brametia_app_model_request_FleetUserRealmProxyInterface) object).realmGet$installer_id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    // A new key creates the keyed row before any column write.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached as soon as the row exists, so a later repeat of this object in the
                // iterator is skipped.
                cache.put(object, rowIndex);
                String realmGet$fleet_id = ((com_brametia_app_model_request_FleetUserRealmProxyInterface) object).realmGet$fleet_id();
                if (realmGet$fleet_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fleet_idColKey, rowIndex, realmGet$fleet_id, false);
                }
                String realmGet$group_id = ((com_brametia_app_model_request_FleetUserRealmProxyInterface) object).realmGet$group_id();
                if (realmGet$group_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.group_idColKey, rowIndex, realmGet$group_id, false);
                }
                String realmGet$sub_group_id = ((com_brametia_app_model_request_FleetUserRealmProxyInterface) object).realmGet$sub_group_id();
                if (realmGet$sub_group_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sub_group_idColKey, rowIndex, realmGet$sub_group_id, false);
                }
                String realmGet$user_name = ((com_brametia_app_model_request_FleetUserRealmProxyInterface) object).realmGet$user_name();
                if (realmGet$user_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.user_nameColKey, rowIndex, realmGet$user_name, false);
                }
                String realmGet$user_token = ((com_brametia_app_model_request_FleetUserRealmProxyInterface) object).realmGet$user_token();
                if (realmGet$user_token != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.user_tokenColKey, rowIndex, realmGet$user_token, false);
                }
                String realmGet$qrcode = ((com_brametia_app_model_request_FleetUserRealmProxyInterface) object).realmGet$qrcode();
                if (realmGet$qrcode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.qrcodeColKey, rowIndex, realmGet$qrcode, false);
                }
                String realmGet$fleet_registration_status = ((com_brametia_app_model_request_FleetUserRealmProxyInterface) object).realmGet$fleet_registration_status();
                if (realmGet$fleet_registration_status != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fleet_registration_statusColKey, rowIndex, realmGet$fleet_registration_status, false);
                }
                String realmGet$message = ((com_brametia_app_model_request_FleetUserRealmProxyInterface) object).realmGet$message();
                if (realmGet$message != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.messageColKey, rowIndex, realmGet$message, false);
                }
                String realmGet$group_name = ((com_brametia_app_model_request_FleetUserRealmProxyInterface) object).realmGet$group_name();
                if (realmGet$group_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.group_nameColKey, rowIndex, realmGet$group_name, false);
                }
                String realmGet$sub_group_name = ((com_brametia_app_model_request_FleetUserRealmProxyInterface) object).realmGet$sub_group_name();
                if (realmGet$sub_group_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sub_group_nameColKey, rowIndex, realmGet$sub_group_name, false);
                }
            }
        }
    }

    /**
     * Like insert, but a stored row with the same primary key is reused and overwritten instead of
     * being rejected. Every non-key column is written, and null fields are cleared through
     * nativeSetNull, so afterwards the row matches object in every column. Example: a stored row
     * for key K has a message and object for K has message null; this call finds the row and
     * clears its message, where insert would not reuse key K.
     */
    public static long insertOrUpdate(Realm realm, FleetUser object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                if (proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // The existing row key of an object managed by this Realm is returned without
                    // rewriting any column.
                    return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
                }
            }
        }
        Table table = realm.getTable(FleetUser.class);
        long tableNativePtr = table.getNativePtr();
        FleetUserColumnInfo columnInfo = (FleetUserColumnInfo) realm.getSchema().getColumnInfo(FleetUser.class);
        long pkColumnKey = columnInfo.installer_idColKey;
        String primaryKeyValue = ((com_brametia_app_model_request_FleetUserRealmProxyInterface) object).realmGet$installer_id();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // Only a missing key creates a row; an existing one is reused as it stands.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // The returned and cached value is the row key, whether the row was found or created.
        cache.put(object, rowIndex);
        String realmGet$fleet_id = ((com_brametia_app_model_request_FleetUserRealmProxyInterface) object).realmGet$fleet_id();
        if (realmGet$fleet_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fleet_idColKey, rowIndex, realmGet$fleet_id, false);
        } else {
            // Null is written explicitly, so a previous value on a reused row is cleared.
            Table.nativeSetNull(tableNativePtr, columnInfo.fleet_idColKey, rowIndex, false);
        }
        String realmGet$group_id = ((com_brametia_app_model_request_FleetUserRealmProxyInterface) object).realmGet$group_id();
        if (realmGet$group_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.group_idColKey, rowIndex, realmGet$group_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.group_idColKey, rowIndex, false);
        }
        String realmGet$sub_group_id = ((com_brametia_app_model_request_FleetUserRealmProxyInterface) object).realmGet$sub_group_id();
        if (realmGet$sub_group_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sub_group_idColKey, rowIndex, realmGet$sub_group_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sub_group_idColKey, rowIndex, false);
        }
        String realmGet$user_name = ((com_brametia_app_model_request_FleetUserRealmProxyInterface) object).realmGet$user_name();
        if (realmGet$user_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.user_nameColKey, rowIndex, realmGet$user_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.user_nameColKey, rowIndex, false);
        }
        String realmGet$user_token = ((com_brametia_app_model_request_FleetUserRealmProxyInterface) object).realmGet$user_token();
        if (realmGet$user_token != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.user_tokenColKey, rowIndex, realmGet$user_token, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.user_tokenColKey, rowIndex, false);
        }
        String realmGet$qrcode = ((com_brametia_app_model_request_FleetUserRealmProxyInterface) object).realmGet$qrcode();
        if (realmGet$qrcode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.qrcodeColKey, rowIndex, realmGet$qrcode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.qrcodeColKey, rowIndex, false);
        }
        String realmGet$fleet_registration_status = ((com_brametia_app_model_request_FleetUserRealmProxyInterface) object).realmGet$fleet_registration_status();
        if (realmGet$fleet_registration_status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fleet_registration_statusColKey, rowIndex, realmGet$fleet_registration_status, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fleet_registration_statusColKey, rowIndex, false);
        }
        String realmGet$message = ((com_brametia_app_model_request_FleetUserRealmProxyInterface) object).realmGet$message();
        if (realmGet$message != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.messageColKey, rowIndex, realmGet$message, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.messageColKey, rowIndex, false);
        }
        String realmGet$group_name = ((com_brametia_app_model_request_FleetUserRealmProxyInterface) object).realmGet$group_name();
        if (realmGet$group_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.group_nameColKey, rowIndex, realmGet$group_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.group_nameColKey, rowIndex, false);
        }
        String realmGet$sub_group_name = ((com_brametia_app_model_request_FleetUserRealmProxyInterface) object).realmGet$sub_group_name();
        if (realmGet$sub_group_name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sub_group_nameColKey, rowIndex, realmGet$sub_group_name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sub_group_nameColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, sharing one table lookup across the iterator; the skip rules
     * for cached and already-managed objects are the same as in the batch insert. Each remaining
     * object creates or overwrites its row, with nulls written explicitly.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(FleetUser.class);
        long tableNativePtr = table.getNativePtr();
        FleetUserColumnInfo columnInfo = (FleetUserColumnInfo) realm.getSchema().getColumnInfo(FleetUser.class);
        long pkColumnKey = columnInfo.installer_idColKey;
        FleetUser object = null;
        while (objects.hasNext()) {
            object = (FleetUser) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy)object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                        if (proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                            cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                            continue;
                        }
                    }
                }
                String primaryKeyValue = ((com_brametia_app_model_request_FleetUserRealmProxyInterface) object).realmGet$installer_id();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                // Rows for existing keys are reused, so two different objects in the iterator with
                // the same key both write to one row, and the later one wins column by column.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$fleet_id = ((com_brametia_app_model_request_FleetUserRealmProxyInterface) object).realmGet$fleet_id();
                if (realmGet$fleet_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fleet_idColKey, rowIndex, realmGet$fleet_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.fleet_idColKey, rowIndex, false);
                }
                String realmGet$group_id = ((com_brametia_app_model_request_FleetUserRealmProxyInterface) object).realmGet$group_id();
                if (realmGet$group_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.group_idColKey, rowIndex, realmGet$group_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.group_idColKey, rowIndex, false);
                }
                String realmGet$sub_group_id = ((com_brametia_app_model_request_FleetUserRealmProxyInterface) object).realmGet$sub_group_id();
                if (realmGet$sub_group_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sub_group_idColKey, rowIndex, realmGet$sub_group_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sub_group_idColKey, rowIndex, false);
                }
                String realmGet$user_name = ((com_brametia_app_model_request_FleetUserRealmProxyInterface) object).realmGet$user_name();
                if (realmGet$user_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.user_nameColKey, rowIndex, realmGet$user_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.user_nameColKey, rowIndex, false);
                }
                String realmGet$user_token = ((com_brametia_app_model_request_FleetUserRealmProxyInterface) object).realmGet$user_token();
                if (realmGet$user_token != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.user_tokenColKey, rowIndex, realmGet$user_token, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.user_tokenColKey, rowIndex, false);
                }
                String realmGet$qrcode = ((com_brametia_app_model_request_FleetUserRealmProxyInterface) object).realmGet$qrcode();
                if (realmGet$qrcode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.qrcodeColKey, rowIndex, realmGet$qrcode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.qrcodeColKey, rowIndex, false);
                }
                String realmGet$fleet_registration_status = ((com_brametia_app_model_request_FleetUserRealmProxyInterface) object).realmGet$fleet_registration_status();
                if (realmGet$fleet_registration_status != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fleet_registration_statusColKey, rowIndex, realmGet$fleet_registration_status, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.fleet_registration_statusColKey, rowIndex, false);
                }
                String realmGet$message = ((com_brametia_app_model_request_FleetUserRealmProxyInterface) object).realmGet$message();
                if (realmGet$message != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.messageColKey, rowIndex, realmGet$message, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.messageColKey, rowIndex, false);
                }
                String realmGet$group_name = ((com_brametia_app_model_request_FleetUserRealmProxyInterface) object).realmGet$group_name();
                if (realmGet$group_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.group_nameColKey, rowIndex, realmGet$group_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.group_nameColKey, rowIndex, false);
                }
                String realmGet$sub_group_name = ((com_brametia_app_model_request_FleetUserRealmProxyInterface) object).realmGet$sub_group_name();
                if (realmGet$sub_group_name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sub_group_nameColKey, rowIndex, realmGet$sub_group_name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sub_group_nameColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Copies a managed FleetUser into a new unmanaged one holding the same eleven values, or
     * returns null when realmObject is null or currentDepth exceeds maxDepth. The cache maps each
     * managed object to its copy and the smallest depth it was copied at. A repeat visit at the
     * same or a greater depth returns the cached copy; one at a smaller depth refills that copy
     * and lowers the recorded depth. Example: first copied at depth 3 and seen again at depth 1,
     * the copy is refilled and minDepth becomes 1; a later visit at depth 2 returns it unchanged.
     */
    public static FleetUser createDetachedCopy(FleetUser realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // The depth check comes first, so an over-deep call returns null without touching the
        // cache.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        FleetUser unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new FleetUser();
            // Cached before the fields are filled, so a repeat visit during this copy finds the
            // same object.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Already copied at this depth or a shallower one, so the existing copy is
                // returned without reading the row again.
                return (FleetUser) cachedObject.object;
            } else {
                unmanagedObject = (FleetUser) cachedObject.object;
                // Lowering minDepth before refilling means a later visit at this depth or deeper
                // returns the copy directly.
                cachedObject.minDepth = currentDepth;
            }
        }
        com_brametia_app_model_request_FleetUserRealmProxyInterface unmanagedCopy = (com_brametia_app_model_request_FleetUserRealmProxyInterface) unmanagedObject;
        com_brametia_app_model_request_FleetUserRealmProxyInterface realmSource = (com_brametia_app_model_request_FleetUserRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // unmanagedCopy is a plain FleetUser, so these setters, including the key setter, go to
        // FleetUser's own implementation rather than to this class's key setter, which throws.
        unmanagedCopy.realmSet$installer_id(realmSource.realmGet$installer_id());
        unmanagedCopy.realmSet$fleet_id(realmSource.realmGet$fleet_id());
        unmanagedCopy.realmSet$group_id(realmSource.realmGet$group_id());
        unmanagedCopy.realmSet$sub_group_id(realmSource.realmGet$sub_group_id());
        unmanagedCopy.realmSet$user_name(realmSource.realmGet$user_name());
        unmanagedCopy.realmSet$user_token(realmSource.realmGet$user_token());
        unmanagedCopy.realmSet$qrcode(realmSource.realmGet$qrcode());
        unmanagedCopy.realmSet$fleet_registration_status(realmSource.realmGet$fleet_registration_status());
        unmanagedCopy.realmSet$message(realmSource.realmGet$message());
        unmanagedCopy.realmSet$group_name(realmSource.realmGet$group_name());
        unmanagedCopy.realmSet$sub_group_name(realmSource.realmGet$sub_group_name());

        return unmanagedObject;
    }
    /**
     * Overwrites every column of the managed realmObject with the values from newObject and
     * returns realmObject itself. All eleven values, the primary key included, go into an
     * OsObjectBuilder and are applied by updateExistingTopLevelObject. When called from
     * copyOrUpdate, the key is the one used to find the row, so it does not change. Null values
     * are passed along too, so a null field on newObject clears the stored column.
     */
    static FleetUser update(Realm realm, FleetUserColumnInfo columnInfo, FleetUser realmObject, FleetUser newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_brametia_app_model_request_FleetUserRealmProxyInterface realmObjectTarget = (com_brametia_app_model_request_FleetUserRealmProxyInterface) realmObject;
        com_brametia_app_model_request_FleetUserRealmProxyInterface realmObjectSource = (com_brametia_app_model_request_FleetUserRealmProxyInterface) newObject;
        Table table = realm.getTable(FleetUser.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.installer_idColKey, realmObjectSource.realmGet$installer_id());
        builder.addString(columnInfo.fleet_idColKey, realmObjectSource.realmGet$fleet_id());
        builder.addString(columnInfo.group_idColKey, realmObjectSource.realmGet$group_id());
        builder.addString(columnInfo.sub_group_idColKey, realmObjectSource.realmGet$sub_group_id());
        builder.addString(columnInfo.user_nameColKey, realmObjectSource.realmGet$user_name());
        builder.addString(columnInfo.user_tokenColKey, realmObjectSource.realmGet$user_token());
        builder.addString(columnInfo.qrcodeColKey, realmObjectSource.realmGet$qrcode());
        builder.addString(columnInfo.fleet_registration_statusColKey, realmObjectSource.realmGet$fleet_registration_status());
        builder.addString(columnInfo.messageColKey, realmObjectSource.realmGet$message());
        builder.addString(columnInfo.group_nameColKey, realmObjectSource.realmGet$group_name());
        builder.addString(columnInfo.sub_group_nameColKey, realmObjectSource.realmGet$sub_group_name());
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Builds a one-line description listing the eleven fields in schema order, each value followed
     * by a separator piece and any null field replaced by a placeholder string. An object that is
     * no longer valid returns a fixed string instead, because the getters below would fail on it.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return NativeStrings.getString("}~pt}");
        }
        StringBuilder stringBuilder = new StringBuilder(NativeStrings.getString("}~u}|")).append(NativeStrings.getString("}~u}s"));
        // The primary key has no leading separator; each later field adds one before its label.
        stringBuilder.append(realmGet$installer_id() != null ? realmGet$installer_id() : NativeStrings.getString("yzu")).append(NativeStrings.getString("\u007f{s"));
        stringBuilder.append(NativeStrings.getString("yrw")).append(NativeStrings.getString("}~u}r")).append(realmGet$fleet_id() != null ? realmGet$fleet_id() : NativeStrings.getString("yzu")).append(NativeStrings.getString("\u007f{s"));
        stringBuilder.append(NativeStrings.getString("yrw")).append(NativeStrings.getString("}~u~{")).append(realmGet$group_id() != null ? realmGet$group_id() : NativeStrings.getString("yzu")).append(NativeStrings.getString("\u007f{s"));
        stringBuilder.append(NativeStrings.getString("yrw")).append(NativeStrings.getString("}~u~z")).append(realmGet$sub_group_id() != null ? realmGet$sub_group_id() : NativeStrings.getString("yzu")).append(NativeStrings.getString("\u007f{s"));
        stringBuilder.append(NativeStrings.getString("yrw")).append(NativeStrings.getString("}~u~y")).append(realmGet$user_name() != null ? realmGet$user_name() : NativeStrings.getString("yzu")).append(NativeStrings.getString("\u007f{s"));
        stringBuilder.append(NativeStrings.getString("yrw")).append(NativeStrings.getString("}~u~x")).append(realmGet$user_token() != null ? realmGet$user_token() : NativeStrings.getString("yzu")).append(NativeStrings.getString("\u007f{s"));
        stringBuilder.append(NativeStrings.getString("yrw")).append(NativeStrings.getString("}~u~\u007f")).append(realmGet$qrcode() != null ? realmGet$qrcode() : NativeStrings.getString("yzu")).append(NativeStrings.getString("\u007f{s"));
        stringBuilder.append(NativeStrings.getString("yrw")).append(NativeStrings.getString("}~u~~")).append(realmGet$fleet_registration_status() != null ? realmGet$fleet_registration_status() : NativeStrings.getString("yzu")).append(NativeStrings.getString("\u007f{s"));
        stringBuilder.append(NativeStrings.getString("yrw")).append(NativeStrings.getString("}~u~}")).append(realmGet$message() != null ? realmGet$message() : NativeStrings.getString("yzu")).append(NativeStrings.getString("\u007f{s"));
        stringBuilder.append(NativeStrings.getString("yrw")).append(NativeStrings.getString("}~u~|")).append(realmGet$group_name() != null ? realmGet$group_name() : NativeStrings.getString("yzu")).append(NativeStrings.getString("\u007f{s"));
        stringBuilder.append(NativeStrings.getString("yrw")).append(NativeStrings.getString("}~u~s")).append(realmGet$sub_group_name() != null ? realmGet$sub_group_name() : NativeStrings.getString("yzu")).append(NativeStrings.getString("\u007f{s"));
        // A closing piece is appended once, after the last field.
        stringBuilder.append(NativeStrings.getString("y|s"));
        return stringBuilder.toString();
    }

    /**
     * Used by copyOrUpdate, insert, insertOrUpdate and createDetachedCopy to reach another proxy's
     * Realm and row; null until realm$injectObjectContext has run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the row's identity, not its field values: the Realm file path, the table name and the
     * object key, combined with the usual 17 and 31 multipliers. The 64-bit key is folded into 32
     * bits by xor-ing its high half into its low half; for key 0x100000002, 0x100000002 ^ 0x1 =
     * 0x100000003, which casts to 3. Proxies that are equal by equals share path, table and key,
     * so they hash alike.
     */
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

    /**
     * Two proxies are equal only when they point at the same object in the same Realm file at the
     * same state: same path, both frozen or both live, same version, same table and same object
     * key. Field values are never compared, so two distinct rows with identical contents are
     * unequal. An object of a different class, including a plain FleetUser, is never equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_brametia_app_model_request_FleetUserRealmProxy aFleetUser = (com_brametia_app_model_request_FleetUserRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aFleetUser.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        // Paths are compared null-safely, so two null paths count as equal.
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // A frozen proxy never equals a live one, even for the same row.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Because versions are compared, two frozen snapshots of the same row taken at different
        // versions are unequal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aFleetUser.proxyState.getRow$realm().getTable().getName();
        // Table names are compared with the same null-safe rule as the paths.
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Object keys identify a row within a table, so matching keys here mean the same row.
        if (proxyState.getRow$realm().getObjectKey() != aFleetUser.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Holds the native key of each of the eleven columns, resolved by name from the schema; every
     * accessor and static helper in this class indexes rows through these fields.
     */
    static final class FleetUserColumnInfo extends ColumnInfo {
        /**
         * Key of the primary key column; every primary-key lookup in this class searches it.
         */
        long installer_idColKey;
        long fleet_idColKey;
        long group_idColKey;
        long sub_group_idColKey;
        long user_nameColKey;
        long user_tokenColKey;
        long qrcodeColKey;
        long fleet_registration_statusColKey;
        long messageColKey;
        long group_nameColKey;
        long sub_group_nameColKey;

        /**
         * Looks up this class's object schema with the same key as getSimpleClassName, then
         * resolves each column by the same name used in createExpectedObjectSchemaInfo; super(11)
         * sizes the base for the eleven columns registered here.
         */
        FleetUserColumnInfo(OsSchemaInfo schemaInfo) {
            super(11);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo(NativeStrings.getString("yxv}"));
            String installerIdName = NativeStrings.getString("y{{|");
            // The same name is passed as both the Java and the internal name, so each column is
            // looked up under one name.
            this.installer_idColKey = addColumnDetails(installerIdName, installerIdName, objectSchemaInfo);
            String fleetIdName = NativeStrings.getString("}~u|}");
            this.fleet_idColKey = addColumnDetails(fleetIdName, fleetIdName, objectSchemaInfo);
            String groupIdName = NativeStrings.getString("}~u||");
            this.group_idColKey = addColumnDetails(groupIdName, groupIdName, objectSchemaInfo);
            String subGroupIdName = NativeStrings.getString("}~u|s");
            this.sub_group_idColKey = addColumnDetails(subGroupIdName, subGroupIdName, objectSchemaInfo);
            String userNameName = NativeStrings.getString("}~u|r");
            this.user_nameColKey = addColumnDetails(userNameName, userNameName, objectSchemaInfo);
            String userTokenName = NativeStrings.getString("}~u}{");
            this.user_tokenColKey = addColumnDetails(userTokenName, userTokenName, objectSchemaInfo);
            String qrcodeName = NativeStrings.getString("yxvx");
            this.qrcodeColKey = addColumnDetails(qrcodeName, qrcodeName, objectSchemaInfo);
            String registrationStatusName = NativeStrings.getString("}~u}z");
            this.fleet_registration_statusColKey = addColumnDetails(registrationStatusName, registrationStatusName, objectSchemaInfo);
            String messageName = NativeStrings.getString("txs");
            this.messageColKey = addColumnDetails(messageName, messageName, objectSchemaInfo);
            String groupNameName = NativeStrings.getString("}~u}y");
            this.group_nameColKey = addColumnDetails(groupNameName, groupNameName, objectSchemaInfo);
            String subGroupNameName = NativeStrings.getString("}~u}x");
            this.sub_group_nameColKey = addColumnDetails(subGroupNameName, subGroupNameName, objectSchemaInfo);
        }

        /**
         * Copy constructor: super copies the base state with the requested mutability, then copy
         * fills in the eleven column keys.
         */
        FleetUserColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Lets the base class make a copy of the right subclass, keeping the column keys.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new FleetUserColumnInfo(this, mutable);
        }

        /**
         * Copies every column key from src to dst; both must be FleetUserColumnInfo, or the casts
         * fail. A new column has to be added here as well as in the constructor, or copies would
         * lose its key.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final FleetUserColumnInfo src = (FleetUserColumnInfo) rawSrc;
            final FleetUserColumnInfo dst = (FleetUserColumnInfo) rawDst;
            dst.installer_idColKey = src.installer_idColKey;
            dst.fleet_idColKey = src.fleet_idColKey;
            dst.group_idColKey = src.group_idColKey;
            dst.sub_group_idColKey = src.sub_group_idColKey;
            dst.user_nameColKey = src.user_nameColKey;
            dst.user_tokenColKey = src.user_tokenColKey;
            dst.qrcodeColKey = src.qrcodeColKey;
            dst.fleet_registration_statusColKey = src.fleet_registration_statusColKey;
            dst.messageColKey = src.messageColKey;
            dst.group_nameColKey = src.group_nameColKey;
            dst.sub_group_nameColKey = src.sub_group_nameColKey;
        }
    }

}
