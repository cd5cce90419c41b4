/*
 * Maps InstallCompleteModel objects onto a Realm table and back again. Each instance wraps one
 * table row through a ProxyState, and every realmGet$/realmSet$ accessor reads or writes a single
 * column using a key cached in InstallCompleteModelColumnInfo. The static methods bring whole
 * objects in from a JSONObject or a JsonReader, by copying or updating an unmanaged object
 * (copyOrUpdate, copy, update), or by writing rows directly (insert, insertOrUpdate);
 * createDetachedCopy moves data the other way, into an unmanaged object. installation_id acts as
 * the primary key: copyOrUpdate, createOrUpdateUsingJsonObject and both insert families search the
 * table by it before they create, overwrite or reject a row. A proxy may only be constructed after
 * BaseRealm.objectContext has been set on the current thread, because the new instance takes its
 * realm, row and column info from that context.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.brametia.app.model.request.InstallCompleteModel;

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
 * Managed subclass of InstallCompleteModel. Its data lives in the row held by proxyState, not in
 * inherited fields, and every accessor below is overridden to read or write that row.
 */
public class com_brametia_app_model_request_InstallCompleteModelRealmProxy extends InstallCompleteModel
        implements RealmObjectProxy, com_brametia_app_model_request_InstallCompleteModelRealmProxyInterface {

    /**
     * Holds one column key per persisted property, resolved once against the table's schema so the
     * accessors never look up a column by name at run time. The fourteen keys here pair with the
     * fourteen properties declared in createExpectedObjectSchemaInfo, and a new property needs a
     * field here, a line in each constructor and a line in copy.
     */
    static final class InstallCompleteModelColumnInfo extends ColumnInfo {
        long device_categoryColKey;
        long device_imeiColKey;
        long device_typeColKey;
        long latitudeColKey;
        long longitudeColKey;
        long current_locationColKey;
        long device_new_imeiColKey;
        long new_device_typeColKey;
        long new_device_categoryColKey;
        /**
         * Key of the only integer column. The accessors read it with getLong and narrow the result
         * to int.
         */
        long replaceFlagColKey;
        long serviceTypeColKey;
        long remarksColKey;
        long accTypeColKey;
        /**
         * Primary-key column. copyOrUpdate, createOrUpdateUsingJsonObject and the insert methods
         * pass it to their findFirst lookups.
         */
        long installation_idColKey;

        /**
         * Resolves every key from the live schema. super(14) sizes the base class for fourteen
         * columns, so this count has to change together with the property capacity in
         * createExpectedObjectSchemaInfo.
         */
        InstallCompleteModelColumnInfo(OsSchemaInfo schemaInfo) {
            super(14);
            // The object schema is fetched once and reused for all fourteen addColumnDetails
            // calls. Each call records the column's details in the base class and returns the key
            // that is stored in the matching field.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo(NativeStrings.getString(""));
            this.installation_idColKey = addColumnDetails(NativeStrings.getString(""), NativeStrings.getString(""), objectSchemaInfo);
            this.device_categoryColKey = addColumnDetails(NativeStrings.getString(""), NativeStrings.getString(""), objectSchemaInfo);
            this.device_imeiColKey = addColumnDetails(NativeStrings.getString(""), NativeStrings.getString(""), objectSchemaInfo);
            this.device_typeColKey = addColumnDetails(NativeStrings.getString(""), NativeStrings.getString(""), objectSchemaInfo);
            this.latitudeColKey = addColumnDetails(NativeStrings.getString(""), NativeStrings.getString(""), objectSchemaInfo);
            this.longitudeColKey = addColumnDetails(NativeStrings.getString(""), NativeStrings.getString(""), objectSchemaInfo);
            this.current_locationColKey = addColumnDetails(NativeStrings.getString(""), NativeStrings.getString(""), objectSchemaInfo);
            this.device_new_imeiColKey = addColumnDetails(NativeStrings.getString(""), NativeStrings.getString(""), objectSchemaInfo);
            this.new_device_typeColKey = addColumnDetails(NativeStrings.getString(""), NativeStrings.getString(""), objectSchemaInfo);
            this.new_device_categoryColKey = addColumnDetails(NativeStrings.getString(""), NativeStrings.getString(""), objectSchemaInfo);
            this.replaceFlagColKey = addColumnDetails(NativeStrings.getString(""), NativeStrings.getString(""), objectSchemaInfo);
            this.serviceTypeColKey = addColumnDetails(NativeStrings.getString(""), NativeStrings.getString(""), objectSchemaInfo);
            this.remarksColKey = addColumnDetails(NativeStrings.getString(""), NativeStrings.getString(""), objectSchemaInfo);
            this.accTypeColKey = addColumnDetails(NativeStrings.getString(""), NativeStrings.getString(""), objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). The base class copies its own state and the
         * mutable flag, and then copy(src, this) fills in the fourteen subclass keys, which the
         * base class knows nothing about.
         */
        InstallCompleteModelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Lets the base class clone this info at a chosen mutability without knowing the concrete
         * subclass.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new InstallCompleteModelColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to this subclass, so only InstallCompleteModelColumnInfo
         * instances may be passed; any other ColumnInfo throws ClassCastException. Keys are copied
         * field by field, so a column missing from this list would keep a zero or stale key in the
         * destination.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            InstallCompleteModelColumnInfo src = (InstallCompleteModelColumnInfo) rawSrc;
            InstallCompleteModelColumnInfo dst = (InstallCompleteModelColumnInfo) rawDst;
            dst.device_categoryColKey = src.device_categoryColKey;
            dst.device_imeiColKey = src.device_imeiColKey;
            dst.device_typeColKey = src.device_typeColKey;
            dst.latitudeColKey = src.latitudeColKey;
            dst.longitudeColKey = src.longitudeColKey;
            dst.current_locationColKey = src.current_locationColKey;
            dst.device_new_imeiColKey = src.device_new_imeiColKey;
            dst.new_device_typeColKey = src.new_device_typeColKey;
            dst.new_device_categoryColKey = src.new_device_categoryColKey;
            dst.replaceFlagColKey = src.replaceFlagColKey;
            dst.serviceTypeColKey = src.serviceTypeColKey;
            dst.remarksColKey = src.remarksColKey;
            dst.accTypeColKey = src.accTypeColKey;
            dst.installation_idColKey = src.installation_idColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Filled by realm$injectObjectContext from the thread's object context. Every accessor uses it
     * to turn a property into a column key.
     */
    private InstallCompleteModelColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs. After that it holds the realm, the row, the
     * construction flag and the default-value flag that the accessors consult.
     */
    private ProxyState<InstallCompleteModel> proxyState;

    /**
     * proxyState is dereferenced here, so it must already be non-null when the constructor body
     * runs. Every construction site in this class sets BaseRealm.objectContext beforehand, and
     * realm$injectObjectContext reads that context. Marking construction finished moves the
     * setters off their default-value branch and onto direct row writes.
     */
    com_brametia_app_model_request_InstallCompleteModelRealmProxy() {
        this.proxyState.setConstructionFinished();
    }

    /**
     * Copies the thread's current object context into this proxy. The early return makes repeated
     * calls harmless, because a second call cannot rebind a proxy that already has its row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was set with this class's column info, which
        // newProxyInstance, copyOrUpdate and createOrUpdateUsingJsonObject all do.
        this.columnInfo = (InstallCompleteModelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<InstallCompleteModel>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The default-value flag and the excluded fields are copied as well. The setters read
        // acceptDefaultValue for as long as isUnderConstruction is true.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * checkIfValid runs before any row access, so a closed realm or a call from another thread
     * fails with Realm's own exception instead of reading the row. The result may be null, because
     * the schema leaves this primary-key column optional.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$installation_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.installation_idColKey);
    }

    /**
     * The primary key cannot change once the object exists. During construction the call returns
     * without writing anything, and afterwards it always throws RealmException. The key is
     * supplied instead when the row is created, through createObjectInternal or OsObjectBuilder.
     */
    @Override
    public void realmSet$installation_id(String value) {
        if (proxyState.isUnderConstruction()) {
            // ignored while the object is being built
            return;
        } else {
            // Validity is checked first, so a closed or wrong-thread realm reports that problem
            // rather than the primary-key exception.
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException(NativeStrings.getString(""));
        }
    }

    /**
     * Reads straight from the row on every call. Nothing is cached in the proxy, so the value
     * always reflects the row as the realm currently sees it.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$device_category() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.device_categoryColKey);
    }

    /**
     * Has two paths. While the proxy is still being constructed, writes go through the table with
     * the default flag set to true. After construction the realm is validated and the row is
     * written directly, which Realm permits only inside a write transaction.
     */
    @Override
    public void realmSet$device_category(String value) {
        if (proxyState.isUnderConstruction()) {
            // newProxyInstance and copyOrUpdate set acceptDefaultValue to false. Any setter call
            // made while they wrap an existing row is therefore dropped here, and the stored value
            // survives.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The Row is fetched once and used both for its table and for its object key. The
            // final true marks the write as a default value rather than a user edit.
            Row row = proxyState.getRow$realm();
            // A null value becomes a null cell, which the schema allows because this column is not
            // required.
            if (value == null) {
                row.getTable().setNull(columnInfo.device_categoryColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.device_categoryColKey, row.getObjectKey(), value, true);
            }
        } else {
            // From this point the object is fully built, so the write goes to the row itself. It
            // only succeeds while the realm is valid on this thread.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                // Null goes through setNull, the row's explicit way to clear a cell, while any
                // other value goes through setString.
                proxyState.getRow$realm().setNull(columnInfo.device_categoryColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.device_categoryColKey, value);
            }
        }
    }

    /**
     * Like every getter here, validity is checked first and the value is read fresh from the row,
     * with null passed through unchanged.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$device_imei() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.device_imeiColKey);
    }

    /**
     * Follows the same two-path pattern as realmSet$device_category. During construction nothing
     * is written unless default values are accepted, and afterwards the row is updated directly.
     */
    @Override
    public void realmSet$device_imei(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // Null is stored as an empty cell during construction as well, still flagged as a
                // default write.
                row.getTable().setNull(columnInfo.device_imeiColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.device_imeiColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                // After construction, null clears the cell rather than storing an empty string.
                proxyState.getRow$realm().setNull(columnInfo.device_imeiColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.device_imeiColKey, value);
            }
        }
    }

    /**
     * Returns the stored string, or null if the column was never written or was cleared.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$device_type() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.device_typeColKey);
    }

    /**
     * Default-value branch first, then the direct write. Both branches treat null as a cleared
     * cell.
     */
    @Override
    public void realmSet$device_type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.device_typeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.device_typeColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.device_typeColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.device_typeColKey, value);
            }
        }
    }

    /**
     * The isNull check is needed because getDouble returns a primitive and cannot express null. An
     * empty cell is detected first and reported as null; otherwise the primitive is boxed into a
     * Double.
     */
    @Override
    @SuppressWarnings("cast")
    public Double realmGet$latitude() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.latitudeColKey)) {
            return null;
        }
        return (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.latitudeColKey);
    }

    /**
     * The parameter is a boxed Double so that null can be passed. A non-null value is unboxed on
     * its way into setDouble.
     */
    @Override
    public void realmSet$latitude(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // During construction a null latitude is stored as a null cell, flagged as a
                // default.
                row.getTable().setNull(columnInfo.latitudeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDouble(columnInfo.latitudeColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                // After construction, null clears the cell, and realmGet$latitude will then return
                // null through its isNull check.
                proxyState.getRow$realm().setNull(columnInfo.latitudeColKey);
            } else {
                proxyState.getRow$realm().setDouble(columnInfo.latitudeColKey, value);
            }
        }
    }

    /**
     * Same null handling as realmGet$latitude: an empty cell comes back as null, not as a number.
     */
    @Override
    @SuppressWarnings("cast")
    public Double realmGet$longitude() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.longitudeColKey)) {
            return null;
        }
        return (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.longitudeColKey);
    }

    /**
     * Mirrors realmSet$latitude for the longitude column, with the same boxed-null handling on
     * both paths.
     */
    @Override
    public void realmSet$longitude(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.longitudeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDouble(columnInfo.longitudeColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                // Clearing the cell here makes realmGet$longitude return null afterwards.
                proxyState.getRow$realm().setNull(columnInfo.longitudeColKey);
            } else {
                proxyState.getRow$realm().setDouble(columnInfo.longitudeColKey, value);
            }
        }
    }

    /**
     * Plain string read after the validity check. Null means the cell is empty.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$current_location() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.current_locationColKey);
    }

    /**
     * Same two paths as the other string setters. The value is dropped while a proxy is being
     * wrapped around an existing row.
     */
    @Override
    public void realmSet$current_location(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.current_locationColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.current_locationColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.current_locationColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.current_locationColKey, value);
            }
        }
    }

    /**
     * Reads the column directly from the row and may return null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$device_new_imei() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.device_new_imeiColKey);
    }

    /**
     * During construction this writes only if defaults are accepted. Afterwards it needs a valid
     * realm and writes the row, clearing the cell on null.
     */
    @Override
    public void realmSet$device_new_imei(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.device_new_imeiColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.device_new_imeiColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.device_new_imeiColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.device_new_imeiColKey, value);
            }
        }
    }

    /**
     * Reads the current value from the row after the validity check.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$new_device_type() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.new_device_typeColKey);
    }

    /**
     * Follows the standard pattern: a default write during construction, a direct write after it,
     * and null clearing the cell in both cases.
     */
    @Override
    public void realmSet$new_device_type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.new_device_typeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.new_device_typeColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.new_device_typeColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.new_device_typeColKey, value);
            }
        }
    }

    /**
     * Returns the stored string or null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$new_device_category() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.new_device_categoryColKey);
    }

    /**
     * Same rules as the other optional string setters, applied to this column's key.
     */
    @Override
    public void realmSet$new_device_category(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.new_device_categoryColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.new_device_categoryColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.new_device_categoryColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.new_device_categoryColKey, value);
            }
        }
    }

    /**
     * The column is stored as a 64-bit integer and narrowed to int here. Narrowing keeps the low
     * 32 bits, so any value written through realmSet$replaceFlag, which accepts only an int, comes
     * back unchanged. There is no null check because the schema marks this column as required.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$replaceFlag() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.replaceFlagColKey);
    }

    /**
     * There is no null branch, because the parameter is a primitive int. The int widens to the
     * long that setLong expects; for example, -1 is stored as -1L and read back as -1.
     */
    @Override
    public void realmSet$replaceFlag(int value) {
        if (proxyState.isUnderConstruction()) {
            // As with the nullable setters, a default write during construction is dropped unless
            // the context accepts default values.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.replaceFlagColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.replaceFlagColKey, value);
        }
    }

    /**
     * Reads the current value fresh from the row and may return null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$serviceType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.serviceTypeColKey);
    }

    /**
     * Standard two-path setter. Null clears the cell whether or not construction has finished.
     */
    @Override
    public void realmSet$serviceType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.serviceTypeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.serviceTypeColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.serviceTypeColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.serviceTypeColKey, value);
            }
        }
    }

    /**
     * Returns the stored string or null after checking that the realm is valid.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$remarks() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.remarksColKey);
    }

    /**
     * Same rules as the other string setters: a default write while under construction, a direct
     * write afterwards.
     */
    @Override
    public void realmSet$remarks(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.remarksColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.remarksColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.remarksColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.remarksColKey, value);
            }
        }
    }

    /**
     * Reads this column from the row and may return null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$accType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.accTypeColKey);
    }

    /**
     * Same rules as the other optional string setters. toString reads the value back through
     * realmGet$accType.
     */
    @Override
    public void realmSet$accType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.accTypeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.accTypeColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.accTypeColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.accTypeColKey, value);
            }
        }
    }

    /**
     * Describes the table this proxy expects: fourteen persisted properties and no computed ones,
     * matching the fourteen keys in InstallCompleteModelColumnInfo. Each addPersistedProperty call
     * passes the type, then the primary-key, indexed and required flags, in that order.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // false marks the class as not embedded. 14 and 0 are the capacities for persisted and
        // computed properties.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NativeStrings.getString(""), NativeStrings.getString(""), false, 14, 0);
        // The only property flagged as the primary key. It is a STRING and is not required, which
        // is why the primary-key searches elsewhere fall back to findFirstNull when the key is
        // null.
        builder.addPersistedProperty(NativeStrings.getString(""), NativeStrings.getString(""), RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty(NativeStrings.getString(""), NativeStrings.getString(""), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeStrings.getString(""), NativeStrings.getString(""), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeStrings.getString(""), NativeStrings.getString(""), RealmFieldType.STRING, false, false, false);
        // One of the two DOUBLE properties. Both are optional, matching the boxed Double latitude
        // and longitude accessors.
        builder.addPersistedProperty(NativeStrings.getString(""), NativeStrings.getString(""), RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty(NativeStrings.getString(""), NativeStrings.getString(""), RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty(NativeStrings.getString(""), NativeStrings.getString(""), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeStrings.getString(""), NativeStrings.getString(""), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeStrings.getString(""), NativeStrings.getString(""), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeStrings.getString(""), NativeStrings.getString(""), RealmFieldType.STRING, false, false, false);
        // The single INTEGER property and the only one marked required. This is why both JSON
        // readers reject a null for replaceFlag and why its accessors have no null branch.
        builder.addPersistedProperty(NativeStrings.getString(""), NativeStrings.getString(""), RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty(NativeStrings.getString(""), NativeStrings.getString(""), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeStrings.getString(""), NativeStrings.getString(""), RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty(NativeStrings.getString(""), NativeStrings.getString(""), RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the same schema object on every call. It is created only once, when the class loads.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds fresh column info bound to the given schema, so keys are resolved against the table
     * as it actually exists.
     */
    public static InstallCompleteModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new InstallCompleteModelColumnInfo(schemaInfo);
    }

    /**
     * With update set to true, this first looks for a row whose primary key equals the JSON value
     * and wraps that row. Otherwise it creates a new object whose primary key comes from the JSON,
     * and it fails if the JSON has no such key. After that, only keys present in the JSON are
     * applied: an absent key leaves the column as it was, and an explicit JSON null clears it.
     */
    public static InstallCompleteModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // No fields are excluded when a new object is created here.
        List<String> excludeFields = Collections.emptyList();
        com_brametia_app_model_request_InstallCompleteModelRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(InstallCompleteModel.class);
            long pkColumnKey = ((InstallCompleteModelColumnInfo) realm.getSchema().getColumnInfo(InstallCompleteModel.class)).installation_idColKey;
            long rowIndex = io.realm.internal.Table.NO_MATCH;
            // isNull is true for a missing key as well as for a JSON null, so either case searches
            // for the row whose primary key is null.
            if (!json.isNull(NativeStrings.getString(""))) {
                // getString coerces non-string values, so a numeric key such as 42 is looked up as
                // the string "42".
                rowIndex = table.findFirstString(pkColumnKey, json.getString(NativeStrings.getString("")));
            } else {
                rowIndex = table.findFirstNull(pkColumnKey);
            }
            // A match is wrapped by setting the thread's object context first, because the
            // constructor takes its row and column info from it. The finally block clears the
            // context even if construction throws, so the next proxy built on this thread does not
            // pick up this row.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(InstallCompleteModel.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_brametia_app_model_request_InstallCompleteModelRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or when no row matched the key.
        if (obj == null) {
            // Unlike the search above, creating an object requires the key to be present. A
            // present JSON null creates an object whose primary key is null.
            if (json.has(NativeStrings.getString(""))) {
                if (json.isNull(NativeStrings.getString(""))) {
                    // The primary key is given to createObjectInternal up front, because
                    // realmSet$installation_id refuses to change it once the proxy exists.
                    obj = (io.realm.com_brametia_app_model_request_InstallCompleteModelRealmProxy) realm.createObjectInternal(InstallCompleteModel.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_brametia_app_model_request_InstallCompleteModelRealmProxy) realm.createObjectInternal(InstallCompleteModel.class, json.getString(NativeStrings.getString("")), true, excludeFields);
                }
            } else {
                // With the key absent there is no primary key to give createObjectInternal, so the
                // import fails with IllegalArgumentException.
                throw new IllegalArgumentException(NativeStrings.getString(""));
            }
        }
        // From here on, the found object and the newly created one are both written through the
        // interface setters. Construction has already finished, so those setters write straight to
        // the row.
        com_brametia_app_model_request_InstallCompleteModelRealmProxyInterface objProxy = (com_brametia_app_model_request_InstallCompleteModelRealmProxyInterface) obj;
        // Every block below follows the same rule: a missing key is skipped, leaving the existing
        // or default value, and a JSON null clears the column.
        if (json.has(NativeStrings.getString(""))) {
            if (json.isNull(NativeStrings.getString(""))) {
                objProxy.realmSet$device_category(null);
            } else {
                objProxy.realmSet$device_category((String) json.getString(NativeStrings.getString("")));
            }
        }
        if (json.has(NativeStrings.getString(""))) {
            if (json.isNull(NativeStrings.getString(""))) {
                objProxy.realmSet$device_imei(null);
            } else {
                objProxy.realmSet$device_imei((String) json.getString(NativeStrings.getString("")));
            }
        }
        if (json.has(NativeStrings.getString(""))) {
            if (json.isNull(NativeStrings.getString(""))) {
                objProxy.realmSet$device_type(null);
            } else {
                objProxy.realmSet$device_type((String) json.getString(NativeStrings.getString("")));
            }
        }
        // getDouble also accepts numeric strings, so "12.5" becomes 12.5. A value that is neither
        // a number nor a numeric string throws JSONException.
        if (json.has(NativeStrings.getString(""))) {
            if (json.isNull(NativeStrings.getString(""))) {
                objProxy.realmSet$latitude(null);
            } else {
                objProxy.realmSet$latitude((double) json.getDouble(NativeStrings.getString("")));
            }
        }
        if (json.has(NativeStrings.getString(""))) {
            if (json.isNull(NativeStrings.getString(""))) {
                objProxy.realmSet$longitude(null);
            } else {
                objProxy.realmSet$longitude((double) json.getDouble(NativeStrings.getString("")));
            }
        }
        if (json.has(NativeStrings.getString(""))) {
            if (json.isNull(NativeStrings.getString(""))) {
                objProxy.realmSet$current_location(null);
            } else {
                objProxy.realmSet$current_location((String) json.getString(NativeStrings.getString("")));
            }
        }
        if (json.has(NativeStrings.getString(""))) {
            if (json.isNull(NativeStrings.getString(""))) {
                objProxy.realmSet$device_new_imei(null);
            } else {
                objProxy.realmSet$device_new_imei((String) json.getString(NativeStrings.getString("")));
            }
        }
        if (json.has(NativeStrings.getString(""))) {
            if (json.isNull(NativeStrings.getString(""))) {
                objProxy.realmSet$new_device_type(null);
            } else {
                objProxy.realmSet$new_device_type((String) json.getString(NativeStrings.getString("")));
            }
        }
        if (json.has(NativeStrings.getString(""))) {
            if (json.isNull(NativeStrings.getString(""))) {
                objProxy.realmSet$new_device_category(null);
            } else {
                objProxy.realmSet$new_device_category((String) json.getString(NativeStrings.getString("")));
            }
        }
        // replaceFlag is required, so a JSON null is rejected with IllegalArgumentException
        // instead of being stored. A missing key is still skipped like any other.
        if (json.has(NativeStrings.getString(""))) {
            if (json.isNull(NativeStrings.getString(""))) {
                throw new IllegalArgumentException(NativeStrings.getString(""));
            } else {
                // getInt truncates a fractional number, so 2.9 is stored as 2.
                objProxy.realmSet$replaceFlag((int) json.getInt(NativeStrings.getString("")));
            }
        }
        if (json.has(NativeStrings.getString(""))) {
            if (json.isNull(NativeStrings.getString(""))) {
                objProxy.realmSet$serviceType(null);
            } else {
                objProxy.realmSet$serviceType((String) json.getString(NativeStrings.getString("")));
            }
        }
        if (json.has(NativeStrings.getString(""))) {
            if (json.isNull(NativeStrings.getString(""))) {
                objProxy.realmSet$remarks(null);
            } else {
                objProxy.realmSet$remarks((String) json.getString(NativeStrings.getString("")));
            }
        }
        if (json.has(NativeStrings.getString(""))) {
            if (json.isNull(NativeStrings.getString(""))) {
                objProxy.realmSet$accType(null);
            } else {
                objProxy.realmSet$accType((String) json.getString(NativeStrings.getString("")));
            }
        }
        // The returned object is managed, whether it was found by its key or newly created.
        return obj;
    }

    /**
     * Streams the JSON into an unmanaged InstallCompleteModel first, and only afterwards copies it
     * into the realm with copyToRealmOrUpdate. Because of this, the primary key may appear
     * anywhere in the JSON object, not just at the start.
     */
    @SuppressWarnings("cast")
    public static InstallCompleteModel createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        InstallCompleteModel obj = new InstallCompleteModel();
        com_brametia_app_model_request_InstallCompleteModelRealmProxyInterface objProxy = (com_brametia_app_model_request_InstallCompleteModelRealmProxyInterface) obj;
        // Records whether the primary key appeared at all. A JSON null still counts as present.
        boolean hasInstallation_id = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals(NativeStrings.getString(""))) {
                // peek separates a JSON null from a real value. The null has to be consumed with
                // skipValue before the next name is read, because nextString would throw on it.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$installation_id((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$installation_id(null);
                }
                // Set for a null key as well, so a null primary key passes the check after the
                // loop.
                hasInstallation_id = true;
            } else if (name.equals(NativeStrings.getString(""))) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$device_category((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$device_category(null);
                }
            } else if (name.equals(NativeStrings.getString(""))) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$device_imei((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$device_imei(null);
                }
            } else if (name.equals(NativeStrings.getString(""))) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$device_type((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$device_type(null);
                }
            } else if (name.equals(NativeStrings.getString(""))) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextDouble accepts numbers and numeric strings, so "3.25" is read as 3.25.
                    objProxy.realmSet$latitude((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$latitude(null);
                }
            } else if (name.equals(NativeStrings.getString(""))) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$longitude((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$longitude(null);
                }
            } else if (name.equals(NativeStrings.getString(""))) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$current_location((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$current_location(null);
                }
            } else if (name.equals(NativeStrings.getString(""))) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$device_new_imei((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$device_new_imei(null);
                }
            } else if (name.equals(NativeStrings.getString(""))) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$new_device_type((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$new_device_type(null);
                }
            } else if (name.equals(NativeStrings.getString(""))) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$new_device_category((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$new_device_category(null);
                }
            } else if (name.equals(NativeStrings.getString(""))) {
                // nextInt throws NumberFormatException for a value such as 1.5 that is not an
                // exact int.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$replaceFlag((int) reader.nextInt());
                } else {
                    // The null is consumed before the exception is thrown. The column is required,
                    // so a null cannot be stored.
                    reader.skipValue();
                    throw new IllegalArgumentException(NativeStrings.getString(""));
                }
            } else if (name.equals(NativeStrings.getString(""))) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$serviceType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$serviceType(null);
                }
            } else if (name.equals(NativeStrings.getString(""))) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$remarks((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$remarks(null);
                }
            } else if (name.equals(NativeStrings.getString(""))) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$accType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$accType(null);
                }
            } else {
                // An unknown name is skipped together with its whole value, nested objects and
                // arrays included, so extra JSON keys are tolerated.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object has been read, because the key may come last.
        if (!hasInstallation_id) {
            throw new IllegalArgumentException(NativeStrings.getString(""));
        }
        // copyToRealmOrUpdate overwrites the row with the same primary key if there is one and
        // inserts a new row otherwise. Like any Realm write, it needs an open write transaction.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a proxy. It sets the thread-local object context so the constructor
     * picks up the realm, row and column info, with acceptDefaultValue false and no excluded
     * fields, and then clears the context so the next proxy on this thread starts clean.
     */
    static com_brametia_app_model_request_InstallCompleteModelRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(InstallCompleteModel.class), false, Collections.<String> emptyList());
        io.realm.com_brametia_app_model_request_InstallCompleteModelRealmProxy obj = new io.realm.com_brametia_app_model_request_InstallCompleteModelRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed equivalent of object. A live proxy already in this realm is returned
     * unchanged. Otherwise the cache is consulted, and with update set to true a row with the same
     * primary key is reused through update(); failing that, a new row is made through copy().
     */
    public static InstallCompleteModel copyOrUpdate(Realm realm, InstallCompleteModelColumnInfo columnInfo, InstallCompleteModel object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and go on to the copy logic below.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                io.realm.BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // A managed object from a realm opened on another thread cannot be read here, so
                // it is rejected with IllegalArgumentException before any of its fields are
                // touched.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException(NativeStrings.getString(""));
                }
                // Same thread and same file means the object already belongs to this realm and
                // needs no copy. A different path falls through and is copied across.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to the proxy already produced for it during this
        // operation, so a source reached twice still yields one managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (InstallCompleteModel) cachedRealmObject;
        }

        com_brametia_app_model_request_InstallCompleteModelRealmProxy realmObjectSource = null;
        // canUpdate starts out equal to update and is cleared when no row matches, which selects
        // copy() over update() below.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(InstallCompleteModel.class);
            long pkColumnKey = columnInfo.installation_idColKey;
            // Reads the primary key from the source. That goes through the source's own accessor,
            // whether it is unmanaged or a proxy from another realm.
            String value = ((com_brametia_app_model_request_InstallCompleteModelRealmProxyInterface) object).realmGet$installation_id();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The found row is wrapped with acceptDefaultValue false and cached before
                    // update runs. The finally block clears the thread's context even if the
                    // constructor throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObjectSource = new io.realm.com_brametia_app_model_request_InstallCompleteModelRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObjectSource);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // For example, update true with a row already holding the same installation_id goes to
        // update(), which overwrites that row. Update true with no match, or update false, goes to
        // copy(), which builds a new row.
        return (canUpdate) ? update(realm, columnInfo, realmObjectSource, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from all fourteen values of newObject in a single OsObjectBuilder and
     * returns a proxy for it. The result is registered in the cache so that later references to
     * newObject reuse it.
     */
    public static InstallCompleteModel copy(Realm realm, InstallCompleteModelColumnInfo columnInfo, InstallCompleteModel newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A source already copied during this operation returns its earlier managed copy instead
        // of creating a second row.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (InstallCompleteModel) cachedRealmObject;
        }

        com_brametia_app_model_request_InstallCompleteModelRealmProxyInterface realmObjectSource = (com_brametia_app_model_request_InstallCompleteModelRealmProxyInterface) newObject;

        Table table = realm.getTable(InstallCompleteModel.class);
        // The builder collects values and the flags, and writes nothing until createNewObject is
        // called.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.installation_idColKey, realmObjectSource.realmGet$installation_id());
        // Every property is added, nulls included, so the new row mirrors the source exactly.
        builder.addString(columnInfo.device_categoryColKey, realmObjectSource.realmGet$device_category());
        builder.addString(columnInfo.device_imeiColKey, realmObjectSource.realmGet$device_imei());
        builder.addString(columnInfo.device_typeColKey, realmObjectSource.realmGet$device_type());
        // addDouble takes the boxed value, so a null latitude or longitude reaches the row as
        // null.
        builder.addDouble(columnInfo.latitudeColKey, realmObjectSource.realmGet$latitude());
        builder.addDouble(columnInfo.longitudeColKey, realmObjectSource.realmGet$longitude());
        builder.addString(columnInfo.current_locationColKey, realmObjectSource.realmGet$current_location());
        builder.addString(columnInfo.device_new_imeiColKey, realmObjectSource.realmGet$device_new_imei());
        builder.addString(columnInfo.new_device_typeColKey, realmObjectSource.realmGet$new_device_type());
        builder.addString(columnInfo.new_device_categoryColKey, realmObjectSource.realmGet$new_device_category());
        // replaceFlag is a primitive and is always added as an integer, never as null.
        builder.addInteger(columnInfo.replaceFlagColKey, realmObjectSource.realmGet$replaceFlag());
        builder.addString(columnInfo.serviceTypeColKey, realmObjectSource.realmGet$serviceType());
        builder.addString(columnInfo.remarksColKey, realmObjectSource.realmGet$remarks());
        builder.addString(columnInfo.accTypeColKey, realmObjectSource.realmGet$accType());

        // The primary key is one of the builder's values, so the row is created with its key
        // already in place rather than having it set afterwards.
        com_brametia_app_model_request_InstallCompleteModelRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // The cache entry is added once the row exists and points newObject to its managed copy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object straight into the table without creating a proxy, and returns the row's
     * object key. An object already managed by this realm just returns its existing key. Otherwise
     * a row is created with the primary key, and a key that already exists throws.
     */
    public static long insert(Realm realm, InstallCompleteModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A matching realm path means the object already has a row here, so its key is
            // returned and nothing is written.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(InstallCompleteModel.class);
        // The native pointer is used by every direct Table.nativeSet call below.
        long tableNativePtr = table.getNativePtr();
        InstallCompleteModelColumnInfo columnInfo = (InstallCompleteModelColumnInfo) realm.getSchema().getColumnInfo(InstallCompleteModel.class);
        long pkColumnKey = columnInfo.installation_idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_brametia_app_model_request_InstallCompleteModelRealmProxyInterface) object).realmGet$installation_id();
        // A null primary key is searched with findFirstNull and a string key with findFirstString.
        // Both return NO_MATCH when no row has that key.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // Plain insert never overwrites. An existing row with this key makes it throw instead.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The source is mapped to its new row before any field is written.
        cache.put(object, rowIndex);
        // Only non-null values are written, because the freshly created row already starts with
        // its optional columns empty. The final false marks each write as a normal value, not a
        // default.
        String realmGet$device_category = ((com_brametia_app_model_request_InstallCompleteModelRealmProxyInterface) object).realmGet$device_category();
        if (realmGet$device_category != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.device_categoryColKey, rowIndex, realmGet$device_category, false);
        }
        String realmGet$device_imei = ((com_brametia_app_model_request_InstallCompleteModelRealmProxyInterface) object).realmGet$device_imei();
        if (realmGet$device_imei != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.device_imeiColKey, rowIndex, realmGet$device_imei, false);
        }
        String realmGet$device_type = ((com_brametia_app_model_request_InstallCompleteModelRealmProxyInterface) object).realmGet$device_type();
        if (realmGet$device_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.device_typeColKey, rowIndex, realmGet$device_type, false);
        }
        Double realmGet$latitude = ((com_brametia_app_model_request_InstallCompleteModelRealmProxyInterface) object).realmGet$latitude();
        if (realmGet$latitude != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.latitudeColKey, rowIndex, realmGet$latitude, false);
        }
        Double realmGet$longitude = ((com_brametia_app_model_request_InstallCompleteModelRealmProxyInterface) object).realmGet$longitude();
        if (realmGet$longitude != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.longitudeColKey, rowIndex, realmGet$longitude, false);
        }
        String realmGet$current_location = ((com_brametia_app_model_request_InstallCompleteModelRealmProxyInterface) object).realmGet$current_location();
        if (realmGet$current_location != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.current_locationColKey, rowIndex, realmGet$current_location, false);
        }
        String realmGet$device_new_imei = ((com_brametia_app_model_request_InstallCompleteModelRealmProxyInterface) object).realmGet$device_new_imei();
        if (realmGet$device_new_imei != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.device_new_imeiColKey, rowIndex, realmGet$device_new_imei, false);
        }
        String realmGet$new_device_type = ((com_brametia_app_model_request_InstallCompleteModelRealmProxyInterface) object).realmGet$new_device_type();
        if (realmGet$new_device_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.new_device_typeColKey, rowIndex, realmGet$new_device_type, false);
        }
        String realmGet$new_device_category = ((com_brametia_app_model_request_InstallCompleteModelRealmProxyInterface) object).realmGet$new_device_category();
        if (realmGet$new_device_category != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.new_device_categoryColKey, rowIndex, realmGet$new_device_category, false);
        }
        // replaceFlag is always written, since an int cannot be null. The value widens to a long
        // for nativeSetLong.
        Table.nativeSetLong(tableNativePtr, columnInfo.replaceFlagColKey, rowIndex, ((com_brametia_app_model_request_InstallCompleteModelRealmProxyInterface) object).realmGet$replaceFlag(), false);
        String realmGet$serviceType = ((com_brametia_app_model_request_InstallCompleteModelRealmProxyInterface) object).realmGet$serviceType();
        if (realmGet$serviceType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.serviceTypeColKey, rowIndex, realmGet$serviceType, false);
        }
        String realmGet$remarks = ((com_brametia_app_model_request_InstallCompleteModelRealmProxyInterface) object).realmGet$remarks();
        if (realmGet$remarks != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.remarksColKey, rowIndex, realmGet$remarks, false);
        }
        String realmGet$accType = ((com_brametia_app_model_request_InstallCompleteModelRealmProxyInterface) object).realmGet$accType();
        if (realmGet$accType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.accTypeColKey, rowIndex, realmGet$accType, false);
        }
        // Returns the object key of the row that was just created.
        return rowIndex;
    }

    /**
     * Bulk version of insert. The table, native pointer and column info are fetched once and
     * reused for every object. Sources already in the cache are skipped, and by the end the cache
     * maps each processed source to its row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(InstallCompleteModel.class);
        long tableNativePtr = table.getNativePtr();
        InstallCompleteModelColumnInfo columnInfo = (InstallCompleteModelColumnInfo) realm.getSchema().getColumnInfo(InstallCompleteModel.class);
        long pkColumnKey = columnInfo.installation_idColKey;
        InstallCompleteModel object = null;
        while (objects.hasNext()) {
            object = (InstallCompleteModel) objects.next();
            // For example, an iterator that yields the same object twice writes it on the first
            // pass. On the second pass the object is already cached and is skipped, so it never
            // reaches the duplicate-key check.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A managed object from this realm is recorded with its existing key, and
                        // nothing is written for it.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_brametia_app_model_request_InstallCompleteModelRealmProxyInterface) object).realmGet$installation_id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    // A single duplicate primary key stops the loop with an exception. Objects
                    // earlier in the iterator have already been written by then.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before the field writes, just as in the single-object insert.
                cache.put(object, rowIndex);
                String realmGet$device_category = ((com_brametia_app_model_request_InstallCompleteModelRealmProxyInterface) object).realmGet$device_category();
                if (realmGet$device_category != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.device_categoryColKey, rowIndex, realmGet$device_category, false);
                }
                String realmGet$device_imei = ((com_brametia_app_model_request_InstallCompleteModelRealmProxyInterface) object).realmGet$device_imei();
                if (realmGet$device_imei != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.device_imeiColKey, rowIndex, realmGet$device_imei, false);
                }
                String realmGet$device_type = ((com_brametia_app_model_request_InstallCompleteModelRealmProxyInterface) object).realmGet$device_type();
                if (realmGet$device_type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.device_typeColKey, rowIndex, realmGet$device_type, false);
                }
                Double realmGet$latitude = ((com_brametia_app_model_request_InstallCompleteModelRealmProxyInterface) object).realmGet$latitude();
                if (realmGet$latitude != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.latitudeColKey, rowIndex, realmGet$latitude, false);
                }
                Double realmGet$longitude = ((com_brametia_app_model_request_InstallCompleteModelRealmProxyInterface) object).realmGet$longitude();
                if (realmGet$longitude != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.longitudeColKey, rowIndex, realmGet$longitude, false);
                }
                String realmGet$current_location = ((com_brametia_app_model_request_InstallCompleteModelRealmProxyInterface) object).realmGet$current_location();
                if (realmGet$current_location != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.current_locationColKey, rowIndex, realmGet$current_location, false);
                }
                String realmGet$device_new_imei = ((com_brametia_app_model_request_InstallCompleteModelRealmProxyInterface) object).realmGet$device_new_imei();
                if (realmGet$device_new_imei != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.device_new_imeiColKey, rowIndex, realmGet$device_new_imei, false);
                }
                String realmGet$new_device_type = ((com_brametia_app_model_request_InstallCompleteModelRealmProxyInterface) object).realmGet$new_device_type();
                if (realmGet$new_device_type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.new_device_typeColKey, rowIndex, realmGet$new_device_type, false);
                }
                String realmGet$new_device_category = ((com_brametia_app_model_request_InstallCompleteModelRealmProxyInterface) object).realmGet$new_device_category();
                if (realmGet$new_device_category != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.new_device_categoryColKey, rowIndex, realmGet$new_device_category, false);
                }
                // Always written, because the int has no null case.
                Table.nativeSetLong(tableNativePtr, columnInfo.replaceFlagColKey, rowIndex, ((com_brametia_app_model_request_InstallCompleteModelRealmProxyInterface) object).realmGet$replaceFlag(), false);
                String realmGet$serviceType = ((com_brametia_app_model_request_InstallCompleteModelRealmProxyInterface) object).realmGet$serviceType();
                if (realmGet$serviceType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.serviceTypeColKey, rowIndex, realmGet$serviceType, false);
                }
                String realmGet$remarks = ((com_brametia_app_model_request_InstallCompleteModelRealmProxyInterface) object).realmGet$remarks();
                if (realmGet$remarks != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.remarksColKey, rowIndex, realmGet$remarks, false);
                }
                String realmGet$accType = ((com_brametia_app_model_request_InstallCompleteModelRealmProxyInterface) object).realmGet$accType();
                if (realmGet$accType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.accTypeColKey, rowIndex, realmGet$accType, false);
                }
            }
        }
    }

    /**
     * Like insert, except that an existing row with the same primary key is reused and overwritten
     * instead of rejected. Because that row may hold old data, every column is written, and nulls
     * are cleared explicitly.
     */
    public static long insertOrUpdate(Realm realm, InstallCompleteModel object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // An object already in this realm keeps its row untouched, and its key is returned.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(InstallCompleteModel.class);
        long tableNativePtr = table.getNativePtr();
        InstallCompleteModelColumnInfo columnInfo = (InstallCompleteModelColumnInfo) realm.getSchema().getColumnInfo(InstallCompleteModel.class);
        long pkColumnKey = columnInfo.installation_idColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_brametia_app_model_request_InstallCompleteModelRealmProxyInterface) object).realmGet$installation_id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        // Only a missing key creates a row. A match falls through and that row is overwritten.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$device_category = ((com_brametia_app_model_request_InstallCompleteModelRealmProxyInterface) object).realmGet$device_category();
        if (realmGet$device_category != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.device_categoryColKey, rowIndex, realmGet$device_category, false);
        } else {
            // This branch matters when a row is reused: without it, a null in the source would
            // leave the old value in place. For example, a stored device_category with a source
            // value of null ends up null.
            Table.nativeSetNull(tableNativePtr, columnInfo.device_categoryColKey, rowIndex, false);
        }
        String realmGet$device_imei = ((com_brametia_app_model_request_InstallCompleteModelRealmProxyInterface) object).realmGet$device_imei();
        if (realmGet$device_imei != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.device_imeiColKey, rowIndex, realmGet$device_imei, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.device_imeiColKey, rowIndex, false);
        }
        String realmGet$device_type = ((com_brametia_app_model_request_InstallCompleteModelRealmProxyInterface) object).realmGet$device_type();
        if (realmGet$device_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.device_typeColKey, rowIndex, realmGet$device_type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.device_typeColKey, rowIndex, false);
        }
        Double realmGet$latitude = ((com_brametia_app_model_request_InstallCompleteModelRealmProxyInterface) object).realmGet$latitude();
        if (realmGet$latitude != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.latitudeColKey, rowIndex, realmGet$latitude, false);
        } else {
            // Clears an old latitude, so a reused row never mixes an old coordinate with new data.
            Table.nativeSetNull(tableNativePtr, columnInfo.latitudeColKey, rowIndex, false);
        }
        Double realmGet$longitude = ((com_brametia_app_model_request_InstallCompleteModelRealmProxyInterface) object).realmGet$longitude();
        if (realmGet$longitude != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.longitudeColKey, rowIndex, realmGet$longitude, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.longitudeColKey, rowIndex, false);
        }
        String realmGet$current_location = ((com_brametia_app_model_request_InstallCompleteModelRealmProxyInterface) object).realmGet$current_location();
        if (realmGet$current_location != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.current_locationColKey, rowIndex, realmGet$current_location, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.current_locationColKey, rowIndex, false);
        }
        String realmGet$device_new_imei = ((com_brametia_app_model_request_InstallCompleteModelRealmProxyInterface) object).realmGet$device_new_imei();
        if (realmGet$device_new_imei != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.device_new_imeiColKey, rowIndex, realmGet$device_new_imei, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.device_new_imeiColKey, rowIndex, false);
        }
        String realmGet$new_device_type = ((com_brametia_app_model_request_InstallCompleteModelRealmProxyInterface) object).realmGet$new_device_type();
        if (realmGet$new_device_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.new_device_typeColKey, rowIndex, realmGet$new_device_type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.new_device_typeColKey, rowIndex, false);
        }
        String realmGet$new_device_category = ((com_brametia_app_model_request_InstallCompleteModelRealmProxyInterface) object).realmGet$new_device_category();
        if (realmGet$new_device_category != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.new_device_categoryColKey, rowIndex, realmGet$new_device_category, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.new_device_categoryColKey, rowIndex, false);
        }
        // The required int is overwritten on every call.
        Table.nativeSetLong(tableNativePtr, columnInfo.replaceFlagColKey, rowIndex, ((com_brametia_app_model_request_InstallCompleteModelRealmProxyInterface) object).realmGet$replaceFlag(), false);
        String realmGet$serviceType = ((com_brametia_app_model_request_InstallCompleteModelRealmProxyInterface) object).realmGet$serviceType();
        if (realmGet$serviceType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.serviceTypeColKey, rowIndex, realmGet$serviceType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.serviceTypeColKey, rowIndex, false);
        }
        String realmGet$remarks = ((com_brametia_app_model_request_InstallCompleteModelRealmProxyInterface) object).realmGet$remarks();
        if (realmGet$remarks != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.remarksColKey, rowIndex, realmGet$remarks, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.remarksColKey, rowIndex, false);
        }
        String realmGet$accType = ((com_brametia_app_model_request_InstallCompleteModelRealmProxyInterface) object).realmGet$accType();
        if (realmGet$accType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.accTypeColKey, rowIndex, realmGet$accType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.accTypeColKey, rowIndex, false);
        }
        // Returns either the reused row's key or the new row's key.
        return rowIndex;
    }

    /**
     * Bulk version of insertOrUpdate, with the same skip rules as the bulk insert. A primary key
     * that is already in the table leads to an overwrite, not an error.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(InstallCompleteModel.class);
        long tableNativePtr = table.getNativePtr();
        InstallCompleteModelColumnInfo columnInfo = (InstallCompleteModelColumnInfo) realm.getSchema().getColumnInfo(InstallCompleteModel.class);
        long pkColumnKey = columnInfo.installation_idColKey;
        InstallCompleteModel object = null;
        while (objects.hasNext()) {
            object = (InstallCompleteModel) objects.next();
            // An object seen earlier in this call, or one placed in the cache by the caller, is
            // skipped.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_brametia_app_model_request_InstallCompleteModelRealmProxyInterface) object).realmGet$installation_id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
                }
                // Two different source objects with the same primary key both map to one row, and
                // the values of whichever comes later are kept.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$device_category = ((com_brametia_app_model_request_InstallCompleteModelRealmProxyInterface) object).realmGet$device_category();
                if (realmGet$device_category != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.device_categoryColKey, rowIndex, realmGet$device_category, false);
                } else {
                    // Nulls are written explicitly, so a reused row drops values the source no
                    // longer has.
                    Table.nativeSetNull(tableNativePtr, columnInfo.device_categoryColKey, rowIndex, false);
                }
                String realmGet$device_imei = ((com_brametia_app_model_request_InstallCompleteModelRealmProxyInterface) object).realmGet$device_imei();
                if (realmGet$device_imei != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.device_imeiColKey, rowIndex, realmGet$device_imei, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.device_imeiColKey, rowIndex, false);
                }
                String realmGet$device_type = ((com_brametia_app_model_request_InstallCompleteModelRealmProxyInterface) object).realmGet$device_type();
                if (realmGet$device_type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.device_typeColKey, rowIndex, realmGet$device_type, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.device_typeColKey, rowIndex, false);
                }
                Double realmGet$latitude = ((com_brametia_app_model_request_InstallCompleteModelRealmProxyInterface) object).realmGet$latitude();
                if (realmGet$latitude != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.latitudeColKey, rowIndex, realmGet$latitude, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.latitudeColKey, rowIndex, false);
                }
                Double realmGet$longitude = ((com_brametia_app_model_request_InstallCompleteModelRealmProxyInterface) object).realmGet$longitude();
                if (realmGet$longitude != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.longitudeColKey, rowIndex, realmGet$longitude, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.longitudeColKey, rowIndex, false);
                }
                String realmGet$current_location = ((com_brametia_app_model_request_InstallCompleteModelRealmProxyInterface) object).realmGet$current_location();
                if (realmGet$current_location != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.current_locationColKey, rowIndex, realmGet$current_location, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.current_locationColKey, rowIndex, false);
                }
                String realmGet$device_new_imei = ((com_brametia_app_model_request_InstallCompleteModelRealmProxyInterface) object).realmGet$device_new_imei();
                if (realmGet$device_new_imei != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.device_new_imeiColKey, rowIndex, realmGet$device_new_imei, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.device_new_imeiColKey, rowIndex, false);
                }
                String realmGet$new_device_type = ((com_brametia_app_model_request_InstallCompleteModelRealmProxyInterface) object).realmGet$new_device_type();
                if (realmGet$new_device_type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.new_device_typeColKey, rowIndex, realmGet$new_device_type, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.new_device_typeColKey, rowIndex, false);
                }
                String realmGet$new_device_category = ((com_brametia_app_model_request_InstallCompleteModelRealmProxyInterface) object).realmGet$new_device_category();
                if (realmGet$new_device_category != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.new_device_categoryColKey, rowIndex, realmGet$new_device_category, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.new_device_categoryColKey, rowIndex, false);
                }
                // replaceFlag is overwritten unconditionally for every processed object.
                Table.nativeSetLong(tableNativePtr, columnInfo.replaceFlagColKey, rowIndex, ((com_brametia_app_model_request_InstallCompleteModelRealmProxyInterface) object).realmGet$replaceFlag(), false);
                String realmGet$serviceType = ((com_brametia_app_model_request_InstallCompleteModelRealmProxyInterface) object).realmGet$serviceType();
                if (realmGet$serviceType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.serviceTypeColKey, rowIndex, realmGet$serviceType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.serviceTypeColKey, rowIndex, false);
                }
                String realmGet$remarks = ((com_brametia_app_model_request_InstallCompleteModelRealmProxyInterface) object).realmGet$remarks();
                if (realmGet$remarks != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.remarksColKey, rowIndex, realmGet$remarks, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.remarksColKey, rowIndex, false);
                }
                String realmGet$accType = ((com_brametia_app_model_request_InstallCompleteModelRealmProxyInterface) object).realmGet$accType();
                if (realmGet$accType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.accTypeColKey, rowIndex, realmGet$accType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.accTypeColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Produces an unmanaged InstallCompleteModel that holds this row's values. currentDepth and
     * maxDepth bound how deep the copy goes, and the cache gives each managed object exactly one
     * unmanaged copy per call.
     */
    public static InstallCompleteModel createDetachedCopy(InstallCompleteModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past maxDepth the result is null rather than a copy; for example, currentDepth 1 with
        // maxDepth 0 returns null. A null source also returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        InstallCompleteModel unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new InstallCompleteModel();
            // The new copy is cached before its fields are filled, together with the depth at
            // which it was made.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A cached copy made at the same or a shallower depth is reused as it is. For example,
            // if the copy was cached at minDepth 1, a request at depth 2 returns it directly,
            // while a request at depth 0 refills it below and lowers its minDepth to 0.
            if (currentDepth >= cachedObject.minDepth) {
                return (InstallCompleteModel)cachedObject.object;
            }
            unmanagedObject = (InstallCompleteModel) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_brametia_app_model_request_InstallCompleteModelRealmProxyInterface unmanagedObjectProxy = (com_brametia_app_model_request_InstallCompleteModelRealmProxyInterface) unmanagedObject;
        com_brametia_app_model_request_InstallCompleteModelRealmProxyInterface realmSource = (com_brametia_app_model_request_InstallCompleteModelRealmProxyInterface) realmObject;
        Realm realmObjectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Every property, the primary key included, is read from the managed row and set on the
        // unmanaged copy, so the copy keeps its values without an open realm.
        unmanagedObjectProxy.realmSet$installation_id(realmSource.realmGet$installation_id());
        unmanagedObjectProxy.realmSet$device_category(realmSource.realmGet$device_category());
        unmanagedObjectProxy.realmSet$device_imei(realmSource.realmGet$device_imei());
        unmanagedObjectProxy.realmSet$device_type(realmSource.realmGet$device_type());
        unmanagedObjectProxy.realmSet$latitude(realmSource.realmGet$latitude());
        unmanagedObjectProxy.realmSet$longitude(realmSource.realmGet$longitude());
        unmanagedObjectProxy.realmSet$current_location(realmSource.realmGet$current_location());
        unmanagedObjectProxy.realmSet$device_new_imei(realmSource.realmGet$device_new_imei());
        unmanagedObjectProxy.realmSet$new_device_type(realmSource.realmGet$new_device_type());
        unmanagedObjectProxy.realmSet$new_device_category(realmSource.realmGet$new_device_category());
        unmanagedObjectProxy.realmSet$replaceFlag(realmSource.realmGet$replaceFlag());
        unmanagedObjectProxy.realmSet$serviceType(realmSource.realmGet$serviceType());
        unmanagedObjectProxy.realmSet$remarks(realmSource.realmGet$remarks());
        unmanagedObjectProxy.realmSet$accType(realmSource.realmGet$accType());
        return unmanagedObject;
    }

    /**
     * Overwrites the row behind realmObject with every value from newObject, and returns
     * realmObject, the managed proxy, not newObject. The primary key is added like any other
     * value; because copyOrUpdate found this row by that same key, the two match.
     */
    static InstallCompleteModel update(Realm realm, InstallCompleteModelColumnInfo columnInfo, InstallCompleteModel realmObject, InstallCompleteModel newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_brametia_app_model_request_InstallCompleteModelRealmProxyInterface realmObjectTarget = (com_brametia_app_model_request_InstallCompleteModelRealmProxyInterface) realmObject;
        com_brametia_app_model_request_InstallCompleteModelRealmProxyInterface realmObjectSource = (com_brametia_app_model_request_InstallCompleteModelRealmProxyInterface) newObject;
        Table table = realm.getTable(InstallCompleteModel.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // All fourteen values are sent, nulls included, so a field that is null in newObject
        // becomes null in the stored row.
        builder.addString(columnInfo.installation_idColKey, realmObjectSource.realmGet$installation_id());
        builder.addString(columnInfo.device_categoryColKey, realmObjectSource.realmGet$device_category());
        builder.addString(columnInfo.device_imeiColKey, realmObjectSource.realmGet$device_imei());
        builder.addString(columnInfo.device_typeColKey, realmObjectSource.realmGet$device_type());
        builder.addDouble(columnInfo.latitudeColKey, realmObjectSource.realmGet$latitude());
        builder.addDouble(columnInfo.longitudeColKey, realmObjectSource.realmGet$longitude());
        builder.addString(columnInfo.current_locationColKey, realmObjectSource.realmGet$current_location());
        builder.addString(columnInfo.device_new_imeiColKey, realmObjectSource.realmGet$device_new_imei());
        builder.addString(columnInfo.new_device_typeColKey, realmObjectSource.realmGet$new_device_type());
        builder.addString(columnInfo.new_device_categoryColKey, realmObjectSource.realmGet$new_device_category());
        builder.addInteger(columnInfo.replaceFlagColKey, realmObjectSource.realmGet$replaceFlag());
        builder.addString(columnInfo.serviceTypeColKey, realmObjectSource.realmGet$serviceType());
        builder.addString(columnInfo.remarksColKey, realmObjectSource.realmGet$remarks());
        builder.addString(columnInfo.accTypeColKey, realmObjectSource.realmGet$accType());
        // Nothing is written until this single call, after all values have been collected.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object, such as one whose row was deleted or whose realm was closed, gets a
        // fixed string instead of having its fields read, which would throw.
        if (!RealmObject.isValid(this)) {
            return NativeStrings.getString("");
        }
        StringBuilder stringBuilder = new StringBuilder(NativeStrings.getString(""));
        // Each property contributes pieces from NativeStrings around its value, with a fixed piece
        // substituted when the value is null.
        stringBuilder.append(NativeStrings.getString("")).append(realmGet$installation_id() != null ? realmGet$installation_id() : NativeStrings.getString("")).append(NativeStrings.getString("")).append(NativeStrings.getString(""));
        stringBuilder.append(NativeStrings.getString("")).append(realmGet$device_category() != null ? realmGet$device_category() : NativeStrings.getString("")).append(NativeStrings.getString("")).append(NativeStrings.getString(""));
        stringBuilder.append(NativeStrings.getString("")).append(realmGet$device_imei() != null ? realmGet$device_imei() : NativeStrings.getString("")).append(NativeStrings.getString("")).append(NativeStrings.getString(""));
        stringBuilder.append(NativeStrings.getString("")).append(realmGet$device_type() != null ? realmGet$device_type() : NativeStrings.getString("")).append(NativeStrings.getString("")).append(NativeStrings.getString(""));
        stringBuilder.append(NativeStrings.getString("")).append(realmGet$latitude() != null ? realmGet$latitude() : NativeStrings.getString("")).append(NativeStrings.getString("")).append(NativeStrings.getString(""));
        stringBuilder.append(NativeStrings.getString("")).append(realmGet$longitude() != null ? realmGet$longitude() : NativeStrings.getString("")).append(NativeStrings.getString("")).append(NativeStrings.getString(""));
        stringBuilder.append(NativeStrings.getString("")).append(realmGet$current_location() != null ? realmGet$current_location() : NativeStrings.getString("")).append(NativeStrings.getString("")).append(NativeStrings.getString(""));
        stringBuilder.append(NativeStrings.getString("")).append(realmGet$device_new_imei() != null ? realmGet$device_new_imei() : NativeStrings.getString("")).append(NativeStrings.getString("")).append(NativeStrings.getString(""));
        stringBuilder.append(NativeStrings.getString("")).append(realmGet$new_device_type() != null ? realmGet$new_device_type() : NativeStrings.getString("")).append(NativeStrings.getString("")).append(NativeStrings.getString(""));
        stringBuilder.append(NativeStrings.getString("")).append(realmGet$new_device_category() != null ? realmGet$new_device_category() : NativeStrings.getString("")).append(NativeStrings.getString("")).append(NativeStrings.getString(""));
        // replaceFlag is appended directly, because it cannot be null.
        stringBuilder.append(NativeStrings.getString("")).append(realmGet$replaceFlag()).append(NativeStrings.getString("")).append(NativeStrings.getString(""));
        stringBuilder.append(NativeStrings.getString("")).append(realmGet$serviceType() != null ? realmGet$serviceType() : NativeStrings.getString("")).append(NativeStrings.getString("")).append(NativeStrings.getString(""));
        stringBuilder.append(NativeStrings.getString("")).append(realmGet$remarks() != null ? realmGet$remarks() : NativeStrings.getString("")).append(NativeStrings.getString("")).append(NativeStrings.getString(""));
        // The last property appends one fixed piece after its value, where the lines above append
        // two.
        stringBuilder.append(NativeStrings.getString("")).append(realmGet$accType() != null ? realmGet$accType() : NativeStrings.getString("")).append(NativeStrings.getString(""));
        stringBuilder.append(NativeStrings.getString(""));
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash depends on the realm file path, the table name and the object key, never on
        // field values. Two proxies for the same row therefore hash alike even when they were
        // obtained separately.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit key is folded by XOR-ing its two halves. For example, key 5 gives 5, while
        // key 4294967297 gives 4294967296 before the cast and 0 after it.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @SuppressWarnings("StringEquality")
    @Override
    public boolean equals(Object o) {
        // Two proxies are equal only if they point at the same row in the same realm file, table
        // and snapshot. Field values are never compared, so two rows holding identical data are
        // still unequal. Every check here implies the same path, table and key, so equal objects
        // also share a hashCode.
        if (this == o) return true;
        // Comparing getClass excludes an unmanaged InstallCompleteModel, which never equals a
        // proxy even when its values are the same.
        if (o == null || getClass() !=  o.getClass()) return false;
        io.realm.com_brametia_app_model_request_InstallCompleteModelRealmProxy otherRealmObject = (io.realm.com_brametia_app_model_request_InstallCompleteModelRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = otherRealmObject.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        // A frozen view and a live view of the same row are unequal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Views at different versions are unequal too, for example two frozen snapshots of the
        // same row taken before and after a commit.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = otherRealmObject.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Matching everything else but with a different object key means a different row.
        if (proxyState.getRow$realm().getObjectKey() != otherRealmObject.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    public static String getSimpleClassName() {
        return NativeStrings.getString("");
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "";
    }
}
