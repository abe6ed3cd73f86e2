/*
 * Pairs the given host with a fresh ParcelWriter made for each holder.
 */
package unnamed;

public final class ShellHolder {

    public final com.neuromobilemarketing.salida.Host host;
    public final ParcelWriter bag;

    public ShellHolder(com.neuromobilemarketing.salida.Host host) {
        this.host = host;
        this.bag = new ParcelWriter();
    }
}
