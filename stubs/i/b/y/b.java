// Stand-in for RxJava 2's Disposable (obfuscated i.b.y.b): the served io.reactivex.disposables.Disposable under its obfuscated name.
package i.b.y;

import io.reactivex.disposables.Disposable;

public interface b extends Disposable {
}
