/*
 * Maps one row of VIDEA, a video URL of up to 200 characters attached to a Drazenavec through the
 * IDAUKCE column. Ids come from the videaSeq sequence, one value per insert. Equality and hashing
 * use only that id.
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
@Table(name = "VIDEA")
@XmlRootElement
@NamedQueries({
    @NamedQuery(name = "Videa.findAll", query = "SELECT v FROM Videa v")
    , @NamedQuery(name = "Videa.findByIdvidea", query = "SELECT v FROM Videa v WHERE v.idvidea = :idvidea")
    ,@NamedQuery(name = "Videa.findByIdAukce", query = "SELECT v FROM Videa v WHERE v.idaukce = :idaukce")        
    , @NamedQuery(name = "Videa.findByUrl", query = "SELECT v FROM Videa v WHERE v.url = :url")})
public class Videa implements Serializable {

    private static final long serialVersionUID = 1L;
    @SequenceGenerator(name = "videa", sequenceName = "videaSeq", allocationSize = 1)
    @Id
    @GeneratedValue(generator = "videa")
    @Basic(optional = false)
    @NotNull
    @Column(name = "IDVIDEA")
    private Integer idvidea;
    // Longer URLs fail bean validation when the entity is persisted or merged.
    @Size(max = 200)
    @Column(name = "URL")
    private String url;
    // Owning side of the link: the value set here decides which Drazenavec row the video is saved
    // under.
    @JoinColumn(name = "IDAUKCE", referencedColumnName = "IDAUKCE")
    @ManyToOne
    private Drazenavec idaukce;

    // This no-argument constructor is required by JPA. EditaceAukceManagedBean also calls it to
    // reset the form videos to blank ones.
    public Videa() {
    }

    public Videa(Integer idvidea) {
        this.idvidea = idvidea;
    }

    public Integer getIdvidea() {
        return idvidea;
    }

    public void setIdvidea(Integer idvidea) {
        this.idvidea = idvidea;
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

    // Gives 0 for a video that is not yet persisted, so all unsaved videos share one hash value.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (idvidea != null ? idvidea.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof Videa)) {
            return false;
        }
        Videa other = (Videa) object;
        if ((this.idvidea == null && other.idvidea != null) || (this.idvidea != null && !this.idvidea.equals(other.idvidea))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "entities.Videa[ idvidea=" + idvidea + " ]";
    }
    
}
