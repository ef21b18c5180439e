package obnonia.Model.entities;

/**
 * The server's content version (not a table).
 */
public class ApiInfo {

    private Double version;

    public Double getVersion() {
        return version;
    }
}
