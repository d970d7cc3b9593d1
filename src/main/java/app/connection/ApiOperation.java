/*
 * Abstract base for an operation run against a ConnectionClient, tagged with a fixed API version;
 * subclasses check access, declare required features, execute and report outcomes.
 */
package app.connection;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;

public abstract class ApiOperation {
  public final int apiVersion;

  public ApiOperation(final int apiVersion) {
    this.apiVersion = apiVersion;
  }

  /**
   * Wraps a remote failure as a Status with code 19 and a message of simple class name, colon,
   * localized message: a RemoteException with message "gone" gives "RemoteException: gone", and a
   * null message becomes "null".
   */
  public static Status statusFromRemoteException(RemoteException remoteException) {
    String simpleName = remoteException.getClass().getSimpleName();
    String localizedString = remoteException.getLocalizedMessage();
    String message = simpleName + ": " + localizedString;
    return new Status(
        19, message, null, null);
  }

  public abstract boolean checkAccess(ConnectionClient client);

  public abstract Feature[] getRequiredFeatures(ConnectionClient client);

  public abstract void setFailedResult(Status status);
  public abstract void setFailure(Exception exception);
  public abstract void doExecute(ConnectionClient client) throws DeadObjectException;
  public abstract void notifyResult(android.support.v4.media.session.h_2 result, boolean success);
}
