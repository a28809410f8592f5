/*
 * Abstract check that subclasses implement to report whether an instance is valid.
 */
package app.http;

public abstract class ValidityCheck {
    public abstract boolean valid();//校验当前Object是否是可以安全赋值的
}
