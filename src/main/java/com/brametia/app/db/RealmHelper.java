/*
 * Stores and reads the app's Realm model objects (task info, installation records, fleet users and
 * signature data) through a single shared helper. Writes mostly use asynchronous transactions that
 * report to an optional DataListener; a few use blocking transactions. Reads query the default
 * Realm by a field name supplied by NativeStrings.getString, then detach the first match with
 * copyFromRealm, so callers get plain objects that outlive the Realm instance. Each method opens
 * its own default Realm instance rather than holding one.
 */
package com.brametia.app.db;

import com.brametia.app.model.request.FleetUser;
import com.brametia.app.model.request.InstallAfter;
import com.brametia.app.model.request.InstallBefore;
import com.brametia.app.model.request.InstallCompleteModel;
import com.brametia.app.model.response.SignatureAfterInfo;
import com.brametia.app.model.response.TaskInfo;
import com.google.gson.Gson;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;

import jr.mg.ls.NativeStrings;

public class RealmHelper {
    private static final String INSTALLATION_ID = "installationId";
    private static final String INSTALLATION_STATUS = "installedStatus";
    private static final String SIGNATURE_ID = "signatureId";
    /**
     * Lazily created on the first getInstance call and reused afterwards.
     */
    private static RealmHelper instance;

    public static RealmHelper getInstance() {
        if (instance == null) {
            instance = new RealmHelper();
        }
        return instance;
    }

    /**
     * Generic upsert for any RealmObject: the copy runs on Realm's background thread, and the
     * success or error callback is delivered back on the calling thread, which must have a Looper.
     * listener may be null.
     */
    public void copyToRealmOrUpdate(final RealmObject realmObject,DataListener listener) {
        // A null object returns at once, without starting a transaction.
        if (realmObject == null) {
            return;
        }
        Realm mRealm = Realm.getDefaultInstance();
        mRealm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(realmObject);
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                if (listener!=null){
                    listener.onSuccess();

            }}
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                if (listener!=null){
                listener.OnError();
            }}
        });
    }

    /**
     * Upserts taskInfo asynchronously. Only a success callback is registered, so the listener
     * never hears about a failed write. Unlike copyToRealmOrUpdate, a null object is not checked
     * for here.
     */
    public void setTaskInfo(final TaskInfo taskInfo,DataListener listener) {
        Realm mRealm = Realm.getDefaultInstance();
        mRealm.executeTransactionAsync(new Realm.Transaction() {
                                           @Override
                                           public void execute(Realm realm) {
                                               realm.copyToRealmOrUpdate(taskInfo);
                                           }
                                       },
                new Realm.Transaction.OnSuccess() {
                    @Override
                    public void onSuccess() {
                        if (listener != null) {
                            listener.onSuccess();
                        }
                    }
                });
    }

    public TaskInfo getTaskInfo(String strInstallationId) {
        TaskInfo unmanagedRealmObject = null;
        // The field name comes from NativeStrings.getString. If several rows match, findFirst
        // returns only the first.
        TaskInfo realmResults = Realm.getDefaultInstance().where(TaskInfo.class).equalTo(NativeStrings.getString("y{zt"), strInstallationId).findFirst();
        if (realmResults != null) {
            // copyFromRealm detaches the object, so it can be read and changed after the Realm
            // instance closes, and its changes are not written back.
            unmanagedRealmObject = Realm.getDefaultInstance().copyFromRealm(realmResults);
        }
        return unmanagedRealmObject;
    }

    /**
     * Asynchronous upsert that reports success only; a listener of null is allowed.
     */
    public void setInstallationCompleteModel(final InstallCompleteModel installCompleteModel,DataListener listener) {
        Realm mRealm = Realm.getDefaultInstance();
        mRealm.executeTransactionAsync(new Realm.Transaction() {
                                           @Override
                                           public void execute(Realm realm) {
                                               realm.copyToRealmOrUpdate(installCompleteModel);
                                           }
                                       },
                new Realm.Transaction.OnSuccess() {
                    @Override
                    public void onSuccess() {
                        if (listener != null) {
                            listener.onSuccess();
                        }
                    }
                });
    }


    /**
     * Returns a detached copy of the first InstallCompleteModel whose field matches
     * strInstallationId, or null when none does.
     */
    public InstallCompleteModel getInstallationCompleteModel(String strInstallationId) {
        InstallCompleteModel unmanagedRealmObject = null;
        InstallCompleteModel realmResults = Realm.getDefaultInstance().where(InstallCompleteModel.class).equalTo(NativeStrings.getString("y{zu"), strInstallationId).findFirst();
        if (realmResults != null) {
            unmanagedRealmObject = Realm.getDefaultInstance().copyFromRealm(realmResults);
        }

        return unmanagedRealmObject;
    }
    /**
     * Uses the same query as getInstallationCompleteModel, then serializes the detached copy to
     * JSON with Gson. Returns null when no row matches, never an empty string.
     */
    public String getInstallationCompleteData(String strInstallationId) {
        Gson gson=new Gson();
        String result = null;
        InstallCompleteModel unmanagedRealmObjectGet = null;
        InstallCompleteModel realmResultsGet = Realm.getDefaultInstance().where(InstallCompleteModel.class).equalTo(NativeStrings.getString("y{zu"), strInstallationId).findFirst();
        if (realmResultsGet != null) {
            unmanagedRealmObjectGet = Realm.getDefaultInstance().copyFromRealm(realmResultsGet);
            result=gson.toJson(unmanagedRealmObjectGet);
        }

        return result;
    }

    /**
     * Looks up and deletes the row inside the background transaction. A missing row is not an
     * error: onSuccess still fires. listener must not be null, because both callbacks call it
     * without a check.
     */
    public void deleteInstallationCompleteModel(final String strInstallationId,DataListener listener) {
        Realm mRealm = Realm.getDefaultInstance();
        mRealm.executeTransactionAsync(new Realm.Transaction() {
                                           @Override
                                           public void execute(Realm realm) {
                                               InstallCompleteModel obj = realm.where(InstallCompleteModel.class).equalTo(NativeStrings.getString("y{zu"),strInstallationId).findFirst();
                                               if (obj != null) {
                                                   obj.deleteFromRealm();
                                               }
                                           }
                                       }, new Realm.Transaction.OnSuccess() {
                    @Override
                    public void onSuccess() {
                        listener.onSuccess();
                    }
                }, new Realm.Transaction.OnError() {
                    @Override
                    public void onError(Throwable error) {
                        listener.OnError();
                    }
                }
        );
    }

    /**
     * Asynchronous upsert of installBefore; failures are not reported to the listener.
     */
    public void setInstallBefore(final InstallBefore installBefore,DataListener listener) {
        Realm mRealm = Realm.getDefaultInstance();
        mRealm.executeTransactionAsync(new Realm.Transaction() {
                                           @Override
                                           public void execute(Realm realm) {
                                               realm.copyToRealmOrUpdate(installBefore);
                                           }
                                       },
                new Realm.Transaction.OnSuccess() {
                    @Override
                    public void onSuccess() {
                        if (listener != null) {
                            listener.onSuccess();
                        }
                    }
                });
    }

    /**
     * Queries InstallBefore by its own NativeStrings field name and returns a detached copy, or
     * null.
     */
    public InstallBefore getInstallBefore(String strInstallationId) {
        InstallBefore unmanagedRealmObject = null;
        InstallBefore realmResults = Realm.getDefaultInstance().where(InstallBefore.class).equalTo(NativeStrings.getString("y{{x"), strInstallationId).findFirst();
        if (realmResults != null) {
            unmanagedRealmObject = Realm.getDefaultInstance().copyFromRealm(realmResults);
        }

        return unmanagedRealmObject;
    }

    /**
     * Asynchronous upsert of installAfter; only success reaches the listener.
     */
    public void setInstallAfter(final InstallAfter installAfter,DataListener listener) {
        Realm mRealm = Realm.getDefaultInstance();
        mRealm.executeTransactionAsync(new Realm.Transaction() {
                                           @Override
                                           public void execute(Realm realm) {
                                               realm.copyToRealmOrUpdate(installAfter);
                                           }
                                       },
                new Realm.Transaction.OnSuccess() {
                    @Override
                    public void onSuccess() {
                        if (listener != null) {
                            listener.onSuccess();
                        }
                    }
                });
    }


    /**
     * Returns a detached InstallAfter for the given id, or null when none matches.
     */
    public InstallAfter getInstallAfter(String strInstallationId) {
        InstallAfter unmanagedRealmObject = null;
        InstallAfter realmResults = Realm.getDefaultInstance().where(InstallAfter.class).equalTo(NativeStrings.getString("y{{\u007f"), strInstallationId).
                findFirst();
        if (realmResults != null) {
            unmanagedRealmObject = Realm.getDefaultInstance().copyFromRealm(realmResults);
        }
        return unmanagedRealmObject;
    }


    /**
     * True when at least one TaskInfo matches a fixed field/value pair, both taken from
     * NativeStrings.getString.
     */
    public boolean getTaskInfoStatus() {
        TaskInfo realmResults = Realm.getDefaultInstance().where(TaskInfo.class).equalTo(NativeStrings.getString("y{{}"), NativeStrings.getString("y{{y")).findFirst();
        return (realmResults != null);
    }

    /**
     * Uses the same query as getTaskInfoStatus but returns the managed object itself, not a copy,
     * so it stays bound to its Realm instance and the thread that queried it. Returns null when
     * nothing matches.
     */
    public TaskInfo getTaskInfo() {
        TaskInfo realmResults = Realm.getDefaultInstance().where(TaskInfo.class).equalTo(NativeStrings.getString("y{{}"), NativeStrings.getString("y{{y")).findFirst();
        return realmResults;
    }

    /**
     * Counts every TaskInfo whose field matches a second fixed value from NativeStrings. When no
     * row matches, the result set is empty and the count is 0.
     */
    public int getHoldCount() {
        RealmResults<TaskInfo> taskInfos = Realm.getDefaultInstance().where(TaskInfo.class).equalTo(NativeStrings.getString("y{{}"), NativeStrings.getString("y{{~")).findAll();
        if (taskInfos != null) {
            return taskInfos.size();
        }
        return 0;
    }

    /**
     * Deletes the first TaskInfo matching strInstallationId in a background transaction. A missing
     * row still reports success, and listener is called without a null check, so it must be
     * supplied.
     */
    public void deleteTaskInfo(final String strInstallationId,DataListener listener) {
        Realm mRealm = Realm.getDefaultInstance();
        mRealm.executeTransactionAsync(new Realm.Transaction() {
                                           @Override
                                           public void execute(Realm realm) {
                                               TaskInfo obj = realm.where(TaskInfo.class).
                                                       equalTo(NativeStrings.getString("y{zt"),strInstallationId).findFirst();
                                               if (obj != null) {
                                                   obj.deleteFromRealm();
                                               }
                                           }
                                       }, new Realm.Transaction.OnSuccess() {
                    @Override
                    public void onSuccess() {
                        listener.onSuccess();
                    }
                }, new Realm.Transaction.OnError() {
                    @Override
                    public void onError(Throwable error) {
                        listener.OnError();
                    }
                }
        );
    }

    /**
     * Synchronous upsert: the calling thread blocks until the transaction commits, and no callback
     * is used.
     */
    public void setFleetUser1(final FleetUser fleetUser) {
        Realm mRealm = Realm.getDefaultInstance();
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(fleetUser);
            }
        });
    }
    /**
     * Asynchronous version of the fleet-user upsert; a failed write is not passed to the listener.
     */
    public void setFleetUser(final FleetUser fleetUser,DataListener listener) {
        Realm mRealm = Realm.getDefaultInstance();
        mRealm.executeTransactionAsync(new Realm.Transaction() {
                                           @Override
                                           public void execute(Realm realm) {
                                               realm.copyToRealmOrUpdate(fleetUser);
                                           }
                                       },
                new Realm.Transaction.OnSuccess() {
                    @Override
                    public void onSuccess() {
                        if (listener != null) {
                            listener.onSuccess();
                        }
                    }
                });
    }

    /**
     * Finds a FleetUser by strfleetId and returns a detached copy, or null when there is no match.
     */
    public FleetUser getFleetUser(String strfleetId) {
        FleetUser unmanagedRealmObject = null;
        FleetUser realmResults = Realm.getDefaultInstance().where(FleetUser.class).equalTo(NativeStrings.getString("y{{|"), strfleetId).findFirst();
        if (realmResults != null) {
            unmanagedRealmObject = Realm.getDefaultInstance().copyFromRealm(realmResults);
        }
        return unmanagedRealmObject;
    }

    /**
     * Asynchronous upsert of signature data that reports success only.
     */
    public void setSignatureAfterInfo(final SignatureAfterInfo signatureAfterInfo,DataListener listener) {
        Realm mRealm = Realm.getDefaultInstance();
        mRealm.executeTransactionAsync(new Realm.Transaction() {
                                           @Override
                                           public void execute(Realm realm) {
                                               realm.copyToRealmOrUpdate(signatureAfterInfo);
                                           }
                                       },
                new Realm.Transaction.OnSuccess() {
                    @Override
                    public void onSuccess() {
                        if (listener != null) {
                            listener.onSuccess();
                        }
                    }
                });
    }

    /**
     * Uses the same NativeStrings field name as the TaskInfo lookups and returns a detached copy,
     * or null.
     */
    public SignatureAfterInfo getSignatureAfterInfo(String strinstallationId) {
        SignatureAfterInfo unmanagedRealmObject = null;
        SignatureAfterInfo realmResults = Realm.getDefaultInstance().where(SignatureAfterInfo.class).equalTo(NativeStrings.getString("y{zt"), strinstallationId).findFirst();
        if (realmResults != null) {
            unmanagedRealmObject = Realm.getDefaultInstance().copyFromRealm(realmResults);
        }
        return unmanagedRealmObject;
    }

    /**
     * Blocking transaction that removes every object of every model class from the default Realm.
     */
    public void deleteDB() {
        Realm mRealm = Realm.getDefaultInstance();
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.deleteAll();
            }
        });
    }

    /**
     * Blocking transaction that removes all TaskInfo rows and leaves the other model classes
     * untouched.
     */
    public void clearTask() {
        Realm mRealm = Realm.getDefaultInstance();
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.where(TaskInfo.class).findAll().deleteAllFromRealm();
            }
        });

    }

    /**
     * Callback for the asynchronous writes. OnError receives no Throwable, so callers learn only
     * that the transaction failed, not why.
     */
    public interface DataListener {
        void onSuccess();

        void OnError();

    }
}
