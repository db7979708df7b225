/*
 * An empty interface that declares no constants or methods.
 */
package quamevan.com.quamevan;

public interface iConstant {
}
