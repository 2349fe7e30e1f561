/* Stand-in for BaseOkHttp's exception (exceptions.BeanInstantiationException as the code names
 * it), which no registry serves: reported by the app.http2 bean listeners when the bean class
 * cannot be instantiated. */
package exceptions;

public class BeanInstantiationException extends Exception {
    public BeanInstantiationException(String message) {
        super(message);
    }
}
