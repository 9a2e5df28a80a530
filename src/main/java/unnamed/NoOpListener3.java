/*
 * A lazily created shared im whose seven callbacks all ignore the request. It serves wherever a
 * listener is needed that reacts to nothing.
 */
package unnamed;

public class NoOpListener3 implements im {
  public static NoOpListener3 instance;

  /**
   * synchronized stops two threads making the first call at once from each creating an instance.
   */
  public static synchronized NoOpListener3 getInstance() {
    if (instance == null) {
      instance = new NoOpListener3();
    }

    return instance;
  }

  @Override
  public void a(hm request) {
  }

  @Override
  public void b(hm request) {
  }

  @Override
  public void c(hm request) {
  }

  @Override
  public void d(hm request) {
  }

  @Override
  public void e(hm request) {
  }

  @Override
  public void f(hm request) {
  }

  @Override
  public void g(hm request) {
  }
}
