package adresult;

public interface AdSource {
}
