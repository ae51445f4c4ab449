/*
 * JPA entity for OBRAZKY with one stored image URL per row, keyed by a sequence-generated id and
 * attached to an item through IDAUKCE. Several images can point at the same Drazenavec, which
 * lists them in obrazkyList. Equality and hashing rely on idobrazky only.
 */
package entities;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;
import javax.xml.bind.annotation.XmlRootElement;

@Entity
@Table(name = "OBRAZKY")
@XmlRootElement
@NamedQueries({
    @NamedQuery(name = "Obrazky.findAll", query = "SELECT o FROM Obrazky o"),
    @NamedQuery(name = "Obrazky.findByIdobrazky", query = "SELECT o FROM Obrazky o WHERE o.idobrazky = :idobrazky"),
    @NamedQuery(name = "Obrazky.findByIdAukce", query = "SELECT o FROM Obrazky o WHERE o.idaukce = :idaukce"),
    @NamedQuery(name = "Obrazky.findByUrl", query = "SELECT o FROM Obrazky o WHERE o.url = :url")})
public class Obrazky implements Serializable {
    private static final long serialVersionUID = 1L;
    // With allocationSize 1, each new image takes the next obrazkySeq value from the database at
    // persist. Until then the id is null, so two unsaved images are equal under equals.
    @SequenceGenerator(name = "obrazky", sequenceName = "obrazkySeq", allocationSize = 1)
    @Id
    @GeneratedValue(generator = "obrazky")
    @Basic(optional = false)
    @NotNull
    @Column(name = "IDOBRAZKY")
    private Integer idobrazky;
    // Validation caps the URL at 200 characters, and a longer value fails before it reaches the
    // column.
    @Size(max = 200)
    @Column(name = "URL")
    private String url;
    // Owning side of the image-to-item link, holding a Drazenavec. Obrazky.findByIdAukce therefore
    // needs that entity as its parameter, not an Integer.
    @JoinColumn(name = "IDAUKCE", referencedColumnName = "IDAUKCE")
    @ManyToOne
    private Drazenavec idaukce;

    public Obrazky() {
    }

    public Obrazky(Integer idobrazky) {
        this.idobrazky = idobrazky;
    }

    public Integer getIdobrazky() {
        return idobrazky;
    }

    public void setIdobrazky(Integer idobrazky) {
        this.idobrazky = idobrazky;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Drazenavec getIdaukce() {
        return idaukce;
    }

    public void setIdaukce(Drazenavec idaukce) {
        this.idaukce = idaukce;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (idobrazky != null ? idobrazky.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Obrazky)) {
            return false;
        }
        Obrazky other = (Obrazky) object;
        if ((this.idobrazky == null && other.idobrazky != null) || (this.idobrazky != null && !this.idobrazky.equals(other.idobrazky))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Shows only the id, for example entities.Obrazky[ idobrazky=5 ]; an unsaved image prints
        // idobrazky=null.
        return "entities.Obrazky[ idobrazky=" + idobrazky + " ]";
    }
    
}
