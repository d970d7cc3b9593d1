package app.resource;

/**
 * The object a pool factory hands out when its pool is empty (AppServiceAdapter.newPool). It
 * carries no state of its own; the pool's users fill it.
 */
public final class ObjectFactory {
}
