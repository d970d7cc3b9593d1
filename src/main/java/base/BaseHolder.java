package base;

/** Base of the holders of shared constant values (such as CrlfHolder). */
public abstract class BaseHolder {
}
