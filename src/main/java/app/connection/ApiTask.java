/*
 * A concrete BaseApiTask subclass that adds only a public no-argument constructor.
 */
package app.connection;

import app.api.BaseApiTask;

public final class ApiTask extends BaseApiTask {
	public ApiTask() {}
}
